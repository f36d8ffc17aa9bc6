/*
 * Replaces the activity's video list with the videos parsed from a JSON array and notifies the
 * adapter, so the list view redraws.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.HomeVideo;

import java.util.List;

import org.json.JSONArray;

/**
 * 视频加载成功的回调
 */
class MoreVideosVideoListener implements Response.Listener<JSONArray> {
    final MoreVideosActivity activity;

    MoreVideosVideoListener(MoreVideosActivity activity) {
        this.activity = activity;
    }

    public void handleVideos(JSONArray array) {
        try {
            // 解析json，更新视频列表
            List<HomeVideo> videos = activity.gson.fromJson(
                    array.toString(), new MoreVideosVideoTypeToken(this)
                            .getType());
            // Clearing happens only after a successful parse; an empty array yields an empty list,
            // and the adapter then shows nothing.
            activity.videos.clear();
            for (int i = 0; i < videos.size(); i++)
                activity.videos.add(videos.get(i));
            activity.videoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // On a parse failure the list is left as it was, as the adapter shows it.
            Log.d("live_recent", e.toString());
        }
    }

    @Override
    public void onResponse(JSONArray response) {
        handleVideos(response);
    }

}
