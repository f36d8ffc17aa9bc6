package com.eldelio.activity;

import android.util.Log;

import cn.com.oblenex.venvy.param.OnJjOpenStartListener;

/**
 * 设置缓冲开启监听
 */
class McPlayNewOpenStartListener implements OnJjOpenStartListener {

	final McPlayNewActivity activity;

	McPlayNewOpenStartListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	/**
	 * The player's own status text is shown unchanged in durationText.
	 */
	@Override
	public void onJjOpenStart(String txt) {
		activity.durationText.setText(txt);
		Log.e("Video++", "====================视频开始加载数据=====" + txt);
	}

}
