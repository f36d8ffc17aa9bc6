// Stand-in for Umeng social's WeChat callback screen (com.umeng.socialize.weixin.view.WXCallbackActivity;
// no registry serves Umeng social). WeChat is not here, so nothing calls back: the screen just closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
