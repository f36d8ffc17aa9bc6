/*
 * Handles the first page of a tab's videos: reads the total count and the results array, replaces
 * the activity's video list with the parsed items, clears the new-tab flag and resets the paging
 * offset before notifying the adapter.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.HomeVideo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 初始化视频列表时的监听器
 */
class MoreVideos2InitialListener implements Response.Listener<JSONObject> {
    final MoreVideosActivity2 activity;

    MoreVideos2InitialListener(MoreVideosActivity2 activity) {
        this.activity = activity;
    }

    public void handleInitialResponse(JSONObject jsonObject) {
        try {
            // If "results" is absent, the toString below throws before the list is cleared; the
            // catch only logs.
            JSONArray jsonArray = jsonObject.optJSONArray("results");
            // The count is stored even when parsing later fails; optInt gives 0 when the key is
            // missing.
            activity.totalCount = jsonObject.optInt("count");
            List<HomeVideo> videos = activity.gson.fromJson(
                    jsonArray.toString(), new MoreVideos2InitialTypeToken(this)
                            .getType());
            activity.videos.clear();
            for (int i = 0; i < videos.size(); i++)
                activity.videos.add(videos.get(i));
            activity.isNewTab = false;
            // Offset is set to 10 after the first page; the load-more response listener then adds
            // 10 for each further page.
            activity.offset = 10;
            activity.videoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.d("live_recent", e.toString());
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        handleInitialResponse(response);
    }

}
