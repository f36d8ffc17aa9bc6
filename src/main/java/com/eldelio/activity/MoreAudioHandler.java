/*
 * Handler for MoreAudioActivity. Message 39 ends the pull refresh and reloads audios for the
 * current sort id; 98 clears isLoading, installs the delivered list and redraws the audio adapter.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class MoreAudioHandler extends Handler
{

	MoreAudioHandler(MoreAudioActivity moreaudioactivity) {
		activity = moreaudioactivity;
	}

	public void handleMessage(Message message) {
		switch (message.what)
		{
			case 39:
				activity.refreshLayout.setRefreshing(false);
				activity.loadAudios(activity.getSortId());
				break;
			case 98:
				activity.isLoading = false;
				activity.audios = (List) message.obj;
				activity.audioAdapter.notifyDataSetChanged();
			default:
				return;
		}
	}
	final MoreAudioActivity activity;
}
