/*
 * Network-state listener for McPlayActivity that reacts only to a mobile-data connection. It shows
 * a modal dialog asking whether to keep playing on mobile data. ContinuePlayClickListener handles
 * the positive button and DismissClickListener the negative one; both reach the activity through
 * this object.
 */
package com.eldelio.activity;

import android.app.AlertDialog;

import com.eldelio.service.NetStateListener;

//自定义的网络监听回调
public class MobileDataWarningCallback implements NetStateListener {

	final McPlayActivity activity;

	public MobileDataWarningCallback(McPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onWifiConnected() {
	}

	@Override
	public void onNoNetwork() {
	}

	@Override
	public void onMobileConnected() {
		// 提示移动网络
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		builder.setMessage("当前连接为数据流量，是否继续使用数据流量播放？");
		builder.setPositiveButton("继续", new ContinuePlayClickListener(this))
				.setNegativeButton("取消", new DismissClickListener(this));
		AlertDialog dialog = builder.create();
		// Because it cannot be cancelled or closed by an outside touch, the dialog closes only
		// through its two buttons.
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}
}
