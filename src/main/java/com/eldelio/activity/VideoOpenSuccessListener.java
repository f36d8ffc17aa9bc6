package com.eldelio.activity;

import android.view.View;

import cn.com.oblenex.venvy.param.OnJjOpenSuccessListener;

/**
 * 设置打开成功监听
 */
class VideoOpenSuccessListener implements OnJjOpenSuccessListener {

	final McPlayNewActivity activity;

	VideoOpenSuccessListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJjOpenSuccess() {
		// Hides the cover only once the video opens, so it stays visible while opening.
		activity.coverView.setVisibility(View.GONE);
	}

}
