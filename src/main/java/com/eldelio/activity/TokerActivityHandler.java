/*
 * Handles messages on the activity's thread; code 0X27 reloads tokers for the type at the stored
 * position and stops the refresh indicator.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

class TokerActivityHandler extends Handler {
	final MoreTokerActivity activity;
	TokerActivityHandler(MoreTokerActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		// reload after a pull-to-refresh
		case 0X27:
			activity.loadTokers(activity.videoTypes.get(activity.getPosition()).getId());
			activity.refreshLayout.setRefreshing(false);
			break;
		}
	}
}
