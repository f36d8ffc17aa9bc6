/*
 * Handles a refresh response: stores the server total, parses the results array into videos,
 * appends them to the activity's list and schedules a code-44 message 200 ms later for the handler
 * to redraw.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.model.HomeVideo;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 刷新更多视频列表的响应监听器
 */
class MoreVideos2RefreshListener implements Response.Listener<JSONObject> {
    final MoreVideosActivity2 activity;

    MoreVideos2RefreshListener(MoreVideosActivity2 activity) {
        this.activity = activity;
    }

    public void handleRefreshResponse(JSONObject jsonObject) {
        activity.totalCount = jsonObject.optInt("count");
        JSONArray jsonArray = jsonObject.optJSONArray("results");
        List<HomeVideo> videos = activity.gson.fromJson(
                jsonArray.toString(), new MoreVideos2RefreshTypeToken(this)
                        .getType());
        // Items are appended to the existing list rather than replacing it, and the offset and
        // last-page flag keep their values.
        for (int i = 0; i < videos.size(); i++)
            activity.videos.add(videos.get(i));
        // Removing a queued 44 first keeps only the newest redraw pending.
        activity.handler.removeMessages(44);
        activity.message = activity.handler.obtainMessage();
        activity.message.obj = activity.videos;
        activity.message.what = 44;
        activity.handler.sendMessageDelayed(activity.message, 200);
    }

    @Override
    public void onResponse(JSONObject response) {
        handleRefreshResponse(response);
    }

}
