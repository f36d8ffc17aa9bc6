/*
 * Appends a further page of history videos. It stores the response's count as totalCount, adds the
 * parsed HomeVideo items to historyVideos, and posts what=99 to refreshHandler to redraw.
 */
package com.eldelio.activity;

import android.os.Message;
import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.HomeVideo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class HistoryMoreResponseListener implements Response.Listener
{

	HistoryMoreResponseListener(final MeHistoryListActivity caller) {
		activity = caller;
	}

	final MeHistoryListActivity activity;

	public void handleHistoryMorePage(JSONObject jsonobject) {
		int i;
		JSONArray jsonarray = jsonobject.optJSONArray("results");
		// totalCount is updated before parsing, so it changes even if the page fails to parse.
		activity.totalCount = jsonobject.optInt("count");
		try {
			List list = activity.gson.fromJson(jsonarray.toString(), new HistoryMoreVideoTypeToken(this).getType());
			for (i = 0; i < list.size(); i++) {
				activity.historyVideos.add((HomeVideo) list.get(i));
			}
			// Message.obtain() gives a message with no target, but sending it through
			// refreshHandler sets one. Removing pending 99 messages first keeps one delayed redraw
			// queued.
			Message message = Message.obtain();
			message.obj = activity.historyVideos;
			message.what = 99;
			activity.refreshHandler.removeMessages(99);
			activity.refreshHandler.sendMessageDelayed(message, 300L);
			return;
		}
		catch (Exception exception) {
			Log.d("video_recent", exception.toString());
		}
	}

	public void onResponse(Object obj) {
		handleHistoryMorePage((JSONObject)obj);
	}
}
