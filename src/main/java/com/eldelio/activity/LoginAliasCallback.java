package com.eldelio.activity;

import android.util.Log;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Logs the result of setting the push alias at login.
 */
class LoginAliasCallback implements TagAliasCallback {

    final LoginSuccessListener loginListener;

    LoginAliasCallback(LoginSuccessListener _loginListener) {
        loginListener = _loginListener;
    }

    @Override
    public void gotResult(int arg0, String arg1, Set<String> arg2) {
        Log.d("JPush", "setAlias: " + arg0 + " " + arg1);
    }

}
