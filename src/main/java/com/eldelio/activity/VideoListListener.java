/*
 * Replaces the activity's video list with the HomeVideo items parsed from a JSON array and tells
 * the adapter to redraw. Parsing runs before the list is cleared.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.HomeVideo;

import java.util.List;

import org.json.JSONArray;

// 访问视频列表的回调接口
class VideoListListener
        implements Response.Listener<JSONArray> {

    private final McListActivity activity;

    VideoListListener(McListActivity activity) {
        this.activity = activity;
    }

    public void refreshList(JSONArray response) {
        try {
            // Gson reads the List<HomeVideo> element type from the TypeToken subclass.
            List<HomeVideo> videos = activity.gson
                    .fromJson(response.toString(), new VideoListTypeToken(this).getType());
            // Cleared only after a successful parse, so a bad reply leaves the current items on
            // screen.
            activity.videoList.clear();
            // Copies in reply order, so the adapter shows the videos as the server sent them.
            for (int i = 0; i < videos.size(); i++) {
                activity.videoList.add(videos.get(i));
            }
            activity.adapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Parse errors are logged under a separate tag and the adapter is not notified.
            Log.d("video_recent", e.toString());
        }
    }

    @Override
    public void onResponse(JSONArray response) {
        refreshList(response);
    }
}
