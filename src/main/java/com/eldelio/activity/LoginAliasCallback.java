package com.eldelio.activity;

import cn.jpush.android.api.TagAliasCallback;

import java.util.Set;

/**
 * Exists only because setAlias needs a callback; it does no work.
 */
class LoginAliasCallback implements TagAliasCallback {

    final LoginSuccessListener loginListener;

    LoginAliasCallback(LoginSuccessListener _loginListener) {
        loginListener = _loginListener;
    }

    @Override
    public void gotResult(int arg0, String arg1, Set<String> arg2) {
        // the alias result is not used
    }

}
