/*
 * Volley success callback for login. It copies the user id, token, nick, rcloud token and two
 * flags from the JSON reply onto the application's current user, then saves that user locally and
 * into MyApplication. It sets the push alias, opens MainActivity and finishes the login screen. If
 * any field is missing, the catch hides the progress, makes the button clickable again and shows a
 * parse-failure toast.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import com.android.volley.Response;
import com.eldelio.MyApplication;
import com.eldelio.model.User;
import com.eldelio.utils.T;

import org.json.JSONObject;

class LoginSuccessListener implements Response.Listener {

    final LoginActivity activity;

    LoginSuccessListener(LoginActivity _activity) {
        activity = _activity;
    }

    public void handleLoginResponse(JSONObject response) {
        try {
            // The current user is changed in place. If a getter throws partway, the earlier
            // setters stay applied but saveToLocal and setUser never run.
            User user = MyApplication.getInstance().getCurrentUser();
            user.setId(response.getString("user"));
            user.setToken(response.getString("key"));
            user.setNick(response.getString("nick"));
            user.setRcloud_token(response.getString("rcloud_token"));
            user.setUser_prov(response.getBoolean("user_prov"));
            user.setVip(response.getBoolean("vip"));
            user.saveToLocal(activity.getApplicationContext());
            MyApplication.getInstance().setUser(user);
            // The token is also stored on the application, apart from the user object.
            MyApplication.getInstance().setToken(user.getToken());

            activity.hideProgress();
            activity.loginButton.setClickable(true);
            // The push alias is the user id; the callback logs the result.
            JPushInterface.setAlias(activity, user.getId(),
                    new LoginAliasCallback(LoginSuccessListener.this));
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing takes the login screen off the back stack, so pressing back in
            // MainActivity does not return here.
            activity.finish();
        } catch (Exception e) {
            // This catch is reached by any missing or mistyped field, and by failures in saving or
            // starting MainActivity.
            Log.d("login", e.toString());
            activity.hideProgress();
            T.showShort(activity,
                    "登录成功，数据解析失败，请重新登录");
            activity.loginButton.setClickable(true);
        }
    }

    @Override
    public void onResponse(Object response) {
        handleLoginResponse((JSONObject) response);
    }
}
