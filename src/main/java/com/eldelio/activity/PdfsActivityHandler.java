/*
 * Handles messages on the activity's thread; code 0X27 reloads details for the activity's current
 * type id, then stops the refresh indicator, and other codes are ignored.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

class PdfsActivityHandler extends Handler {
	final MorePdfsActivity activity;
	PdfsActivityHandler(MorePdfsActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		// reload after a pull-to-refresh
		case 0X27:
			String id = activity.getCurrentId();
			activity.loadDetailsById(id);
			activity.refreshLayout.setRefreshing(false);
			break;
		}
	}
}
