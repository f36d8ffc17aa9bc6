/*
 * Volley error callback for login. It logs the error, hides the progress and makes the login
 * button clickable again. It then toasts the "detail" field of the error body if there is one, or
 * else a fixed failure text.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldelio.utils.T;

import org.json.JSONObject;

class LoginErrorListener implements Response.ErrorListener {

    final LoginActivity activity;

    LoginErrorListener(LoginActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        activity.hideProgress();
        // Making the button clickable again lets the user retry, as the success listener also does
        // on its failure path.
        activity.loginButton.setClickable(true);
        NetworkResponse response = error.networkResponse;
        // no response arrives e.g. on timeouts or without a connection
        if (response == null) {
            T.showShort(activity, "登录失败");
            return;
        }

        // The body bytes are decoded with the platform default charset.
        String data = new String(response.data);
        try {
            JSONObject json = new JSONObject(data);
            // getString throws if "detail" is missing, and that case and invalid JSON both fall to
            // the fixed failure toast.
            String message = json.getString("detail");
            T.showShort(activity, message);
        } catch (Exception e) {
            T.showShort(activity, "登录失败");
        }
    }
}
