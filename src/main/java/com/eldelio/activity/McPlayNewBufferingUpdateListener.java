package com.eldelio.activity;

import android.view.View;

import cn.com.oblenex.venvy.param.OnJjBufferingUpdateListener;

/**
 * 设置缓冲监听
 */
class McPlayNewBufferingUpdateListener implements OnJjBufferingUpdateListener {

	final McPlayNewActivity activity;

	McPlayNewBufferingUpdateListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onJjBufferingUpdate(int i) {
		// The argument is ignored. The percentage is read from videoView, and only while
		// bufferingView is visible.
		if (activity.bufferingView.getVisibility() == View.VISIBLE) {
			activity.statusText.setText(String.valueOf(activity.videoView
					.getBufferPercentage()) + "%");
		}
	}
}
