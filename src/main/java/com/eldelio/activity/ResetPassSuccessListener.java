/*
 * Handles the password-reset reply: the server's detail text is always shown. On status 0, the
 * phone and new password are saved as the current user, then LoginActivity opens and
 * FindPassActivity finishes. A reply without status or detail takes the catch path instead, with a
 * fixed failure message.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response.Listener;
import com.eldelio.MyApplication;
import com.eldelio.model.User;
import com.eldelio.utils.T;

import org.json.JSONObject;

class ResetPassSuccessListener implements Listener<JSONObject> {
    final FindPassActivity activity;
    /**
     * The new password from the request, kept here so it can be saved locally on success without
     * reading it from the reply.
     */
    final String password;

    ResetPassSuccessListener(FindPassActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    public void handleResponse(JSONObject response) {
        try {
            int status = response.getInt("status");
            String detail = response.getString("detail");
            activity.dismissProgressDialog();
            activity.submitButton.setClickable(true);
            T.showShort(activity, detail);
            if (status == 0) {
                User user = new User();
                user.setPassword(password);
                user.setPhoneNum(activity.phone);
                // Saved to local storage first and then set on MyApplication, so both hold the
                // same user before the login screen opens.
                user.saveToLocal(activity);
                MyApplication.getInstance().setUser(user);
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
            }
        } catch (Exception e) {
            Log.d("login", e.toString());
            activity.dismissProgressDialog();
            T.showShort(activity, "密码找回失败");
            activity.submitButton.setClickable(true);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        this.handleResponse(response);
    }
}
