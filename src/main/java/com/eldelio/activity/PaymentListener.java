/*
 * Volley callback that receives a payment charge and, when the status is 0, opens the payment
 * activity with that charge.
 */
package com.eldelio.activity;

import android.content.Intent;

import com.android.volley.Response;
import com.pingplusplus.android.PaymentActivity;

import org.json.JSONObject;

// 获取支付凭据后启动支付界面的回调
class PaymentListener
        implements Response.Listener<JSONObject> {

    private final AlipayNowActivity activity;

    PaymentListener(AlipayNowActivity activity) {
        this.activity = activity;
    }

    public void startPayment(JSONObject response) {
        // For any other status nothing is started and no message is shown.
        if (response.optInt("status") == 0) {
            JSONObject data = response.optJSONObject("detail");
            Intent intent = new Intent(activity, PaymentActivity.class);
            // The charge under "detail" is passed on as a JSON string in the extra named here.
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", data.toString());
            // Request code 101 is the code the activity's result handler will receive for this
            // payment.
            activity.startActivityForResult(intent, 101);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        startPayment(response);
    }
}
