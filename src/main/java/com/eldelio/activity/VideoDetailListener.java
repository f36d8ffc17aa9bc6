/*
 * Success callback of the video detail request; it parses the response into a HomeVideo, stores it
 * on the activity and fills in the title, description and like count. A video with a play URL goes
 * on to ad preparation, while one without hides the video container and shows the other layout
 * instead.
 */
package com.eldelio.activity;

import android.util.Log;
import android.view.View;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.eldelio.model.HomeVideo;

import org.json.JSONObject;

class VideoDetailListener implements Response.Listener<JSONObject> {
    final VideoDetailActivity activity;

    VideoDetailListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    public void handleVideoDetail(JSONObject response) {
        try {
            Gson gson = new Gson();
            // Stored before prepareAds runs, because the ad list, like and collect callbacks all
            // read activity.video.
            activity.video = gson.fromJson(response.toString(), HomeVideo.class);
            activity.titleView.setText(activity.video.getTitle());
            activity.descView.setText(activity.video.getDesc());
            activity.likeCountView.setText("点赞数：" + activity.video.getLike_num());
            // A null play URL throws here, so the error is logged and the collect icon below is
            // not set.
            if (activity.video.getPlay_url().isEmpty()) {
                activity.videoContainer.setVisibility(View.GONE);
                activity.videoLayout.setVisibility(View.VISIBLE);
            } else {
                activity.prepareAds();
            }
            if (activity.video.getCollection()) {
                activity.collectButton.setImageResource(2130837752);
            }
        } catch (Exception e) {
            Log.d("live_recent", e.toString());
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleVideoDetail(response);
    }
}
