/*
 * Handles messages on the activity's thread; code 0X27 reloads the type list with the stored sort
 * position, then videos for the stored sort code, and stops refreshing.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

class VideosActivityHandler extends Handler {
	final MoreVideosActivity activity;
	VideosActivityHandler(MoreVideosActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch(msg.what){
		// reload after a pull-to-refresh
		case 0X27:
			activity.loadTypes(activity.getSortPosition());
			activity.loadVideos(activity.getSortCode());
			activity.refreshLayout.setRefreshing(false);
			break;
		}
	}
}
