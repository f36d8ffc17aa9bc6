/*
 * Handles the send-code reply for FindPassActivity: it closes the progress dialog, always shows
 * the server's detail text, and on success advances the form. sendCodeButton is made clickable
 * again on every path, including the catch.
 */
package com.eldelio.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response.Listener;
import com.eldelio.utils.T;

import org.json.JSONObject;

class FindPassSendCodeSuccessListener implements Listener<JSONObject> {
    final FindPassActivity activity;

    FindPassSendCodeSuccessListener(FindPassActivity activity) {
        this.activity = activity;
    }

    public void handleResponse(JSONObject response) {
        try {
            this.activity.dismissProgressDialog();
            // A missing or non-numeric status, or a missing detail, throws and lands in the catch
            // below, which shows a fixed failure message instead of detail.
            int status = response.getInt("status");
            String detail = response.getString("detail");
            T.showShort(activity, detail);
            // Status 0 moves the form to step two, leaving only codeStepLayout visible.
            if (status == 0) {
                activity.phoneStepLayout.setVisibility(View.GONE);
                activity.codeStepLayout.setVisibility(View.VISIBLE);
                activity.resetStepLayout.setVisibility(View.GONE);
            }

            // Re-enabled whatever the status; for example, status 1 leaves the phone step shown
            // but lets the user tap again.
            activity.sendCodeButton.setClickable(true);
        } catch (Exception e) {
            Log.d("login", e.toString());
            activity.dismissProgressDialog();
            T.showShort(activity, "验证码获取失败");
            activity.sendCodeButton.setClickable(true);
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        handleResponse(response);
    }
}
