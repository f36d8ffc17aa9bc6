/*
 * Hides the activity's loading view once the player reports that the video has opened; GONE also
 * gives up its layout space, unlike INVISIBLE.
 */
package com.eldelio.activity;

import android.view.View;

import cn.com.oblenex.venvy.param.OnJjOpenSuccessListener;

/**
 * 设置打开成功监听
 */
class McPlayNewOpenSuccessListener implements OnJjOpenSuccessListener {

	final McPlayNewActivity activity;

	McPlayNewOpenSuccessListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJjOpenSuccess() {
		activity.loadingView.setVisibility(View.GONE);
	}

}
