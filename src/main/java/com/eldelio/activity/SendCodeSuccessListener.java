/*
 * Handles the send-code reply: it shows the server's detail text for any status, and on status 0
 * moves the register screen from the phone step to the code step.
 */
package com.eldelio.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.eldelio.utils.T;

import org.json.JSONObject;

class SendCodeSuccessListener implements Response.Listener<JSONObject> {

    final RegisterActivity activity;

    SendCodeSuccessListener(RegisterActivity act) {
        activity = act;
    }

    public void handleSendCodeResponse(JSONObject response) {

        try {

            // Progress is hidden first, so even a malformed reply clears it.
            activity.hideProgress();

            int status = response.getInt("status");
            String detail = response.getString("detail");

            T.showShort(activity, detail);

            if(status == 0) {
                activity.stepPhoneLayout.setVisibility(View.GONE);
                activity.stepCodeLayout.setVisibility(View.VISIBLE);
                activity.stepPasswordLayout.setVisibility(View.GONE);
            }

            // The get-code button is re-enabled whatever the status, so a refused request can be
            // tried again.
            activity.getCodeButton.setClickable(true);

        } catch (Exception e) {
            // A missing "status" or "detail" key ends up here.
            Log.d("login", e.toString());
            activity.hideProgress();
            T.showShort(activity, "验证码获取失败");
            activity.getCodeButton.setClickable(true);
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        handleSendCodeResponse(response);
    }
}
