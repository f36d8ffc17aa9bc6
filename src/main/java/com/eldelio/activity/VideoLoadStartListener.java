package com.eldelio.activity;

import android.util.Log;

import cn.com.oblenex.venvy.param.OnJjOpenStartListener;

/**
 * 设置缓冲开启监听
 */
class VideoLoadStartListener implements OnJjOpenStartListener {

	final McPlayNewActivity activity;

	VideoLoadStartListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	/**
	 * The player's own status text is shown unchanged in loadingText.
	 */
	@Override
	public void onJjOpenStart(String txt) {
		activity.loadingText.setText(txt);
		Log.e("Video++", "====================视频开始加载数据=====" + txt);
	}

}
