/*
 * Replaces HomeVideoFragment's video list with the contents of a JSON array reply and tells the
 * adapter to redraw.
 */
package com.eldelio.fragment;

import android.util.Log;

import com.android.volley.Response.Listener;
import com.eldelio.model.HomeVideo;

import java.util.List;

import org.json.JSONArray;

class VideoListListener implements Listener<JSONArray> {
    final HomeVideoFragment fragment;

    VideoListListener(HomeVideoFragment fragment) {
        this.fragment = fragment;
    }

    public void handleResponse(JSONArray response) {
        // The spinner stops first, so it stops even when parsing fails.
        this.fragment.refreshLayout.setRefreshing(false);

        try {
            // Gson reads the array's text into a List<HomeVideo> using the type captured by
            // VideoListTypeToken.
            List<HomeVideo> videos = this.fragment.gson
                    .fromJson(
                            response.toString(),
                            new VideoListTypeToken(this).getType()
                    );
            // The list is cleared only after parsing succeeds, so a malformed reply leaves the old
            // videos shown.
            this.fragment.videos.clear();

            for (int i = 0; i < videos.size(); ++i) {
                this.fragment.videos.add(videos.get(i));
            }

            this.fragment.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.d("video_recent", e.toString());
            this.fragment.refreshLayout.setRefreshing(false);
        }

    }

    @Override
    public void onResponse(JSONArray response) {
        this.handleResponse(response);
    }
}
