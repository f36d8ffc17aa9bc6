/*
 * Builds the detail screen's playlist from the ad reply and starts playback. An empty array gives
 * a playlist holding only the main video. Otherwise the first element's "ad_info" supplies up to
 * three "b" clips before the main video and up to three "a" clips after it, each added only when
 * its duration is non-zero. For example, b1_duration 15 and a2_duration 10, with the rest absent,
 * give b1, main video, a2.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.VideoAD;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *         广告数据回调
 */
class VideoAdResponseListener implements Response.Listener<JSONArray> {

    final VideoDetailActivity activity;

    VideoAdResponseListener(VideoDetailActivity act) {
        activity = act;
    }

    public void handleVideoAdResponse(JSONArray response) {

        try {

            // Cleared first so that a repeated reply does not append to an earlier playlist.
            activity.adPlaylist.clear();

            if (response.length() == 0) {
                VideoAD videoAD = new VideoAD();
                // The main entry copies duration, URL and title from activity.video; ad entries
                // carry no title.
                videoAD.setDuration(activity.video.getDuration());
                videoAD.setPlay_url(activity.video.getPlay_url());
                videoAD.setTitle(activity.video.getTitle());
                activity.adPlaylist.add(videoAD);
            } else {
                // Only the first element's "ad_info" is read; without one, every slot is skipped
                // and the main video plays alone.
                JSONObject adInfo = response.optJSONObject(0) == null ? null : response.optJSONObject(0).optJSONObject("ad_info");
                // With an empty object every optInt below returns 0, so no ad slot is added.
                if (adInfo == null) adInfo = new JSONObject();
                // optInt returns 0 for a missing or non-numeric value, and that 0 is what skips
                // the slot.
                int b1_duration = adInfo.optInt("b1_duration");

                if (b1_duration != 0) {
                    VideoAD videoAD = new VideoAD();
                    videoAD.setDuration(b1_duration);
                    videoAD.setPlay_url(adInfo.optString("b1_playurl"));
                    activity.adPlaylist.add(videoAD);
                }

                int b2_duration = adInfo.optInt("b2_duration");
                if (b2_duration != 0) {
                    VideoAD videoAD = new VideoAD();
                    videoAD.setDuration(b2_duration);
                    videoAD.setPlay_url(adInfo.optString("b2_playurl"));
                    activity.adPlaylist.add(videoAD);
                }

                int b3_duration = adInfo.optInt("b3_duration");
                if (b3_duration != 0) {
                    VideoAD videoAD = new VideoAD();
                    videoAD.setDuration(b3_duration);
                    videoAD.setPlay_url(adInfo.optString("b3_playurl"));
                    activity.adPlaylist.add(videoAD);
                }

                // The main video is always added, between the "b" clips and the "a" clips.
                VideoAD videoAD = new VideoAD();
                videoAD.setDuration(activity.video.getDuration());
                videoAD.setPlay_url(activity.video.getPlay_url());
                videoAD.setTitle(activity.video.getTitle());
                activity.adPlaylist.add(videoAD);

                int a1_duration = adInfo.optInt("a1_duration");
                if (a1_duration != 0) {
                    VideoAD videoADa = new VideoAD();
                    videoADa.setDuration(a1_duration);
                    videoADa.setPlay_url(adInfo.optString("a1_playurl"));
                    activity.adPlaylist.add(videoADa);
                }

                int a2_duration = adInfo.optInt("a2_duration");
                if (a2_duration != 0) {
                    VideoAD videoADa = new VideoAD();
                    videoADa.setDuration(a2_duration);
                    videoADa.setPlay_url(adInfo.optString("a2_playurl"));
                    activity.adPlaylist.add(videoADa);
                }

                int a3_duration = adInfo.optInt("a3_duration");
                if (a3_duration != 0) {
                    VideoAD videoADa = new VideoAD();
                    videoADa.setDuration(a3_duration);
                    videoADa.setPlay_url(adInfo.optString("a3_playurl"));
                    activity.adPlaylist.add(videoADa);
                }

            }

            // playVideo reads the finished activity.adPlaylist in this order.
            activity.playVideo();

        } catch (Exception e) {
            // On an exception the playlist may be only partly built, and playVideo is not called.
            Log.d("live_recent", e.toString());
        }

    }

    @Override
    public void onResponse(JSONArray response) {
        handleVideoAdResponse(response);
    }
}
