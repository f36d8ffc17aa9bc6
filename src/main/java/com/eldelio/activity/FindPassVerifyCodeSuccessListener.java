/*
 * Handles the verify-code reply for FindPassActivity: on status 0 it moves the form to the reset
 * step without a message. On any other status it shows the server's detail text and the form stays
 * where it is.
 */
package com.eldelio.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response.Listener;
import com.eldelio.utils.T;

import org.json.JSONObject;

class FindPassVerifyCodeSuccessListener implements Listener<JSONObject> {
    final FindPassActivity activity;

    FindPassVerifyCodeSuccessListener(FindPassActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(JSONObject response) {
        try {
            this.activity.dismissProgressDialog();
            int status = response.getInt("status");
            String detail = response.getString("detail");
            // Unlike the send-code reply, detail is shown only on failure; for example, status 2
            // shows detail and keeps the code step visible.
            if (status == 0) {
                activity.phoneStepLayout.setVisibility(View.GONE);
                activity.codeStepLayout.setVisibility(View.GONE);
                activity.resetStepLayout.setVisibility(View.VISIBLE);
            } else {
                T.showShort(activity, detail);
            }

            // verifyCodeButton becomes clickable again on every path, including the catch below
            // for a reply that lacks status or detail.
            activity.verifyCodeButton.setClickable(true);
        } catch (Exception e) {
            Log.d("findpass", e.toString());
            activity.dismissProgressDialog();
            T.showShort(activity, "验证码获取失败");
            activity.verifyCodeButton.setClickable(true);
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }
}
