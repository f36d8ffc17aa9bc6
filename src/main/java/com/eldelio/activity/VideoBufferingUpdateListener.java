package com.eldelio.activity;

import android.view.View;

import cn.com.oblenex.venvy.param.OnJjBufferingUpdateListener;

/**
 * 设置缓冲监听
 */
class VideoBufferingUpdateListener implements OnJjBufferingUpdateListener {

	final McPlayNewActivity activity;

	VideoBufferingUpdateListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJjBufferingUpdate(int i) {
		// The argument is ignored. The percentage is read from videoView, and only while
		// bufferView is visible.
		if (activity.bufferView.getVisibility() == View.VISIBLE) {
			activity.bufferText.setText(String.valueOf(activity.videoView
					.getBufferPercentage()) + "%");
		}
	}
}
