/*
 * Subclasses WXCallbackActivity and adds nothing, so the library class handles every callback.
 */
package com.example.xuemeiplayer.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
	
}
