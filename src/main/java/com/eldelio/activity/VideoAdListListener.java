/*
 * Success callback of the ad list request; it rebuilds the activity's ad playlist around the main
 * video and then starts playback with playVideo. The mode given at construction decides where the
 * ads go: 1 puts them before the video, 2 after it and 3 splits them around it. An empty array
 * yields a playlist holding only the main video. Ad entries carry just duration and play URL,
 * while the main video entry also carries its title.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.VideoAD;

import java.util.List;

import org.json.JSONArray;

class VideoAdListListener implements Response.Listener<JSONArray> {
    final VideoDetailActivity activity;
    /**
     * Read only as 1, 2 or 3 in loadAds; any other value leaves the playlist empty when playVideo
     * runs.
     */
    final int mode;

    VideoAdListListener(VideoDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void loadAds(JSONArray response) {
        try {
            // Cleared first so a repeated response replaces the old playlist instead of appending
            // to it.
            activity.adPlaylist.clear();
            if (response.length() == 0) {
                VideoAD videoAD = new VideoAD();
                videoAD.setDuration(activity.video.getDuration());
                videoAD.setPlay_url(activity.video.getPlay_url());
                videoAD.setTitle(activity.video.getTitle());
                activity.adPlaylist.add(videoAD);
            } else {
                List<HomeVideo> adList = activity.gson.fromJson(response.toString(), new HomeVideoListToken(this).getType());
                if (adList.size() > 0) {
                    if (mode == 1) { // wrap 前置
                        for (HomeVideo adObject : adList) {
                            VideoAD video = new VideoAD();
                            video.setDuration(adObject.getDuration());
                            video.setPlay_url(adObject.getPlay_url());
                            activity.adPlaylist.add(video);
                        }
                        // The main video entry is always added after the ads in this mode, so the
                        // ads play first.
                        VideoAD videoAD = new VideoAD();
                        videoAD.setDuration(activity.video.getDuration());
                        videoAD.setPlay_url(activity.video.getPlay_url());
                        videoAD.setTitle(activity.video.getTitle());
                        activity.adPlaylist.add(videoAD);
                    } else if (mode == 2) { // wrap 后置
                        // Here the main video entry goes in first and the ads follow it.
                        VideoAD videoAD = new VideoAD();
                        videoAD.setDuration(activity.video.getDuration());
                        videoAD.setPlay_url(activity.video.getPlay_url());
                        videoAD.setTitle(activity.video.getTitle());
                        activity.adPlaylist.add(videoAD);
                        for (HomeVideo adObject : adList) {
                            VideoAD video = new VideoAD();
                            video.setDuration(adObject.getDuration());
                            video.setPlay_url(adObject.getPlay_url());
                            activity.adPlaylist.add(video);
                        }
                    } else if (mode == 3) { // wrap 镶嵌
                        // A single ad goes before the video, because the general split below would
                        // give 1 / 2 = 0 leading ads and put it after.
                        if (adList.size() == 1) {
                            VideoAD ad = new VideoAD();
                            ad.setDuration(adList.get(0).getDuration());
                            ad.setPlay_url(adList.get(0).getPlay_url());
                            activity.adPlaylist.add(ad);
                            VideoAD videoAD = new VideoAD();
                            videoAD.setDuration(activity.video.getDuration());
                            videoAD.setPlay_url(activity.video.getPlay_url());
                            videoAD.setTitle(activity.video.getTitle());
                            activity.adPlaylist.add(videoAD);
                        } else {
                            int total = adList.size();
                            // With 5 ads, 5 / 2 = 2, so ads 0 and 1 play before the video and ads
                            // 2, 3 and 4 after it; with an odd count the extra ad comes after.
                            for (int i = 0; i < total / 2; i ++) {
                                VideoAD ad = new VideoAD();
                                ad.setDuration(adList.get(i).getDuration());
                                ad.setPlay_url(adList.get(i).getPlay_url());
                                activity.adPlaylist.add(ad);
                            }
                            VideoAD videoAD = new VideoAD();
                            videoAD.setDuration(activity.video.getDuration());
                            videoAD.setPlay_url(activity.video.getPlay_url());
                            videoAD.setTitle(activity.video.getTitle());
                            activity.adPlaylist.add(videoAD);
                            for (int i = total / 2; i < total; i ++) {
                                VideoAD ad = new VideoAD();
                                ad.setDuration(adList.get(i).getDuration());
                                ad.setPlay_url(adList.get(i).getPlay_url());
                                activity.adPlaylist.add(ad);
                            }
                        }
                    }
                }
            }
            // This call is inside the try, so after a parse error, which is only logged under
            // "live_recent", playVideo is not called and the playlist may be left cleared or
            // partly filled.
            activity.playVideo();
        } catch (Exception e) {
            Log.d("live_recent", e.toString());
        }
    }

    @Override
    public void onResponse(JSONArray response) {
        loadAds(response);
    }
}
