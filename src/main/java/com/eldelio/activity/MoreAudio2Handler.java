package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class MoreAudio2Handler extends Handler
{

	MoreAudio2Handler(MoreAudioActivity2 moreaudioactivity2) {
		activity = moreaudioactivity2;
	}

	/**
	 * 39 reloads the current sort and ends the pull refresh. 44 ends the list's load-more state and
	 * shows the delivered list. 46 only ends the load-more state.
	 */
	public void handleMessage(Message message) {
		switch (message.what)
		{
			case 39:
				activity.loadAudios(activity.getSortCode());
				activity.refreshLayout.setRefreshing(false);
				break;
			case 44:
				activity.pullListView.onRefreshComplete(true);
				activity.audioList = (List) message.obj;
				activity.audioAdapter.notifyDataSetChanged();
				break;
			case 46:
				activity.pullListView.onRefreshComplete(true);
			default:
				return;
		}
	}
	final MoreAudioActivity2 activity;
}
