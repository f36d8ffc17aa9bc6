/*
 * Handles the registration reply. It reads "status" and "detail" and always shows the detail; on
 * status 0 it saves a local user built from the phone number and password, then moves to the login
 * screen.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.util.Log;

import com.android.volley.Response;
import com.eldelio.MyApplication;
import com.eldelio.model.User;
import com.eldelio.utils.T;

import org.json.JSONObject;

class RegisterSuccessListener implements Response.Listener<JSONObject> {

    final RegisterActivity activity;
	/**
	 * Password captured when the request was made, and saved with the local user.
	 */
	final String password;

	RegisterSuccessListener(RegisterActivity act, String psw) {
        activity = act;
		password = psw;
    }

    public void handleRegisterResponse(JSONObject response) {

        try {
            int status = response.getInt("status");
            String detail = response.getString("detail");

            // Progress and button are reset before the status check, so both success and a
            // server-side refusal leave the screen usable.
            activity.hideProgress();
            activity.registerButton.setClickable(true);
            T.showShort(activity, detail);

            if(status == 0) {
				User user = new User();
				user.setPassword(password);
				user.setPhoneNum(activity.phone);
				// New accounts are stored with user type 1.
				user.setUserType(1);
				user.saveToLocal(activity);
				MyApplication.getInstance().setUser(user);
                activity.startActivity(new Intent(activity, LoginActivity.class));
                // finish removes the register screen, so pressing back does not return to it.
                activity.finish();
			}

        } catch (Exception e) {
            // Missing or wrongly typed fields in the reply land here and show a generic retry
            // toast.
            Log.d("login", e.toString());
            activity.hideProgress();
            T.showShort(activity, "注册失败，请重新注册");
            activity.registerButton.setClickable(true);
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        handleRegisterResponse(response);
    }
}
