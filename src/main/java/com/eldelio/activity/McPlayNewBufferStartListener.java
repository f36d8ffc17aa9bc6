/*
 * Logs the value the player passes when buffering starts, at error level under the "Video++" tag;
 * it changes no view.
 */
package com.eldelio.activity;

import android.util.Log;

import cn.com.oblenex.venvy.param.OnJjBufferStartListener;

/**
 * 设置缓冲监听
 */
class McPlayNewBufferStartListener implements OnJjBufferStartListener {

	final McPlayNewActivity activity;

	McPlayNewBufferStartListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJjBufferStartListener(int i) {
		Log.e("Video++", "====================缓冲值=====" + i);
	}
}
