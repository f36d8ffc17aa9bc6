/*
 * Handles the code verification reply: on status 0 it moves the register screen from the code step
 * to the password step; otherwise it shows the server's detail text.
 */
package com.eldelio.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.eldelio.utils.T;

import org.json.JSONObject;

class VerifyCodeSuccessListener implements Response.Listener<JSONObject> {

    final RegisterActivity activity;

    VerifyCodeSuccessListener(RegisterActivity act) {
        activity = act;
    }

    public void handleVerifyCodeResponse(JSONObject response) {

        try {

            activity.hideProgress();

            int status = response.getInt("status");
            String detail = response.getString("detail");

            // Unlike the send-code step, the detail text is not shown on success.
            if(status == 0) {
                activity.stepPhoneLayout.setVisibility(View.GONE);
                activity.stepCodeLayout.setVisibility(View.GONE);
                activity.stepPasswordLayout.setVisibility(View.VISIBLE);
            } else {
                T.showShort(activity, detail);
            }

            // Re-enabled for every status, so a rejected code can be entered again.
            activity.verifyCodeButton.setClickable(true);

        } catch (Exception e) {
            // A missing "status" or "detail" key lands here.
            Log.d("login", e.toString());
            activity.hideProgress();
            T.showShort(activity, "验证码获取失败");
            activity.verifyCodeButton.setClickable(true);
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        handleVerifyCodeResponse(response);
    }
}
