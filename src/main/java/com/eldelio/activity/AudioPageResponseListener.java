/*
 * Handles one page of audios for MoreAudioActivity2. It records the server's total count, appends
 * the page's HomeAudio items to audioList, and posts what=44 so the handler ends the load-more
 * state and redraws.
 */
package com.eldelio.activity;

import android.os.Message;

import com.android.volley.Response;
import com.eldelio.model.HomeAudio;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class AudioPageResponseListener implements Response.Listener {

	AudioPageResponseListener(MoreAudioActivity2 moreaudioactivity2) {
		activity = moreaudioactivity2;
	}

	public void handleAudioPage(JSONObject jsonobject) {
		activity.totalCount = jsonobject.optInt("count");
		JSONArray jsonarray = jsonobject.optJSONArray("results");
		List list = activity.gson.fromJson(jsonarray.toString(),
				new AudioPageTypeToken(this).getType());
		// Items are appended and the list is never cleared here, so audioList grows page by page.
		for (int i = 0; i < list.size(); i++) {
			activity.audioList.add((HomeAudio) list.get(i));
		}
		// Dropping any pending 44 before posting a new one after 200 ms keeps a single redraw
		// queued when pages arrive close together.
		activity.handler.removeMessages(44);
		message = activity.handler.obtainMessage();
		message.obj = activity.audioList;
		message.what = 44;
		activity.handler.sendMessageDelayed(message, 200L);
	}

	public void onResponse(Object obj) {
		handleAudioPage((JSONObject) obj);
	}

	private Message message;
	final MoreAudioActivity2 activity;
}
