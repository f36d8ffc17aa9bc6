/*
 * Replaces the history list with a first page. It stores count as totalCount, parses the results
 * into HomeVideo items, swaps them into historyVideos, and posts what=98 to refreshHandler, which
 * clears isLoading and redraws.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.HomeVideo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class HistoryResponseListener implements Response.Listener
{

	HistoryResponseListener(final MeHistoryListActivity caller) {
		activity = caller;
	}

	final MeHistoryListActivity activity;

	public void handleHistoryPage(JSONObject jsonobject) {
		int i;
		// A missing "results" array gives null, so toString throws inside the try and is only
		// logged. The list is then left as it was.
		JSONArray jsonarray = jsonobject.optJSONArray("results");
		// totalCount is set before parsing, so it updates even when parsing fails.
		activity.totalCount = jsonobject.optInt("count");
		try {
			List list = activity.gson.fromJson(jsonarray.toString(), new HistoryVideoTypeToken(this).getType());
			activity.historyVideos.clear();
			for (i = 0; i < list.size(); i++) {
				activity.historyVideos.add((HomeVideo) list.get(i));
			}
			activity.refreshMessage = activity.refreshHandler.obtainMessage();
			activity.refreshMessage.obj = activity.historyVideos;
			activity.refreshMessage.what = 98;
			// The adapter is not redrawn here; the handler's 98 case does it after taking the
			// message.
			activity.refreshHandler.sendMessageDelayed(activity.refreshMessage, 0L);
			return;
		}
		catch (Exception exception) {
			Log.d("video_recent", exception.toString());
		}
	}

	public void onResponse(Object obj) {
		handleHistoryPage((JSONObject)obj);
	}
}
