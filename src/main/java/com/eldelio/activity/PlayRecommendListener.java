/*
 * Builds the activity's play list from recommended videos and then starts playback. Gson parses
 * the reply through PlayRecommendTypeToken, and the mode given at construction decides whether the
 * recommendations go before the main video, after it, or on both sides. The shared adList is
 * cleared first, and checkNetworkAndPlay runs on every path that throws no exception.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.VideoAD;

import java.util.List;

import org.json.JSONArray;

// 获取推荐视频并按模式组合播放列表的回调
class PlayRecommendListener
        implements Response.Listener<JSONArray> {

    private final McPlayActivity activity;
    /**
     * The mode sets placement: 1 puts all recommendations before the main video, 2 puts all after,
     * 3 splits them around it. Any other value leaves adList empty when checkNetworkAndPlay runs.
     */
    private final int mode;

    /**
     * The mode is fixed for the listener's lifetime, so a different placement needs a new
     * listener.
     */
    PlayRecommendListener(McPlayActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    public void buildAdListForMode(JSONArray response) {
        try {
            // Cleared first so that the result replaces any list built before.
            activity.adList.clear();
            // An empty array gives a one-item list holding only the main video, whatever the mode
            // is.
            if (response.length() == 0) {
                // 没有推荐视频时直接播放本视频
                VideoAD mVideoAD = new VideoAD();
                mVideoAD.setDuration(activity.video.getDuration());
                mVideoAD.setPlay_url(activity.video.getPlay_url());
                mVideoAD.setTitle(activity.video.getTitle());
                activity.adList.add(mVideoAD);
            } else {
                // 解析服务器返回的推荐视频的结果集
                List<HomeVideo> recommends = activity.gson
                        .fromJson(response.toString(), new PlayRecommendTypeToken(this)
                                .getType());
                // A non-empty array that parses to an empty list leaves adList empty.
                if (recommends.size() > 0) {
                    if (mode == 1) {
                        // 前插模式中，有多少条数据插入多少条广告
                        for (HomeVideo recommend : recommends) {
                            // Recommendation entries copy only duration and URL, with no title.
                            VideoAD bVideoAD = new VideoAD();
                            bVideoAD.setDuration(recommend.getDuration());
                            bVideoAD.setPlay_url(recommend.getPlay_url());
                            activity.adList.add(bVideoAD);
                        }
                        VideoAD mVideoAD = new VideoAD();
                        mVideoAD.setDuration(activity.video.getDuration());
                        mVideoAD.setPlay_url(activity.video.getPlay_url());
                        mVideoAD.setTitle(activity.video.getTitle());
                        activity.adList.add(mVideoAD);
                    } else if (mode == 2) {
                        // 后插模式中，先播放主视频再插入本视频的推荐广告
                        VideoAD mVideoAD = new VideoAD();
                        mVideoAD.setDuration(activity.video.getDuration());
                        mVideoAD.setPlay_url(activity.video.getPlay_url());
                        mVideoAD.setTitle(activity.video.getTitle());
                        activity.adList.add(mVideoAD);
                        for (HomeVideo recommend : recommends) {
                            VideoAD aVideoAD = new VideoAD();
                            aVideoAD.setDuration(recommend.getDuration());
                            aVideoAD.setPlay_url(recommend.getPlay_url());
                            activity.adList.add(aVideoAD);
                        }
                    } else if (mode == 3) {
                        // 前后模式中，只有一条数据时插在主视频之前，多条时前一半插在主视频之前，其余插在之后
                        int length = recommends.size();
                        // Handled apart because length / 2 is 0 for one item, which would put it
                        // after the main video; here it goes before.
                        if (length == 1) {
                            VideoAD bVideoAD = new VideoAD();
                            bVideoAD.setDuration(recommends.get(0).getDuration());
                            bVideoAD.setPlay_url(recommends.get(0).getPlay_url());
                            activity.adList.add(bVideoAD);
                            VideoAD mVideoAD = new VideoAD();
                            mVideoAD.setDuration(activity.video.getDuration());
                            mVideoAD.setPlay_url(activity.video.getPlay_url());
                            mVideoAD.setTitle(activity.video.getTitle());
                            activity.adList.add(mVideoAD);
                        } else {
                            // Integer division puts the smaller half first; e.g. 5 items put
                            // indices 0 and 1 before the main video and 2, 3 and 4 after it.
                            for (int i = 0; i < length / 2; i++) {
                                VideoAD bVideoAD = new VideoAD();
                                bVideoAD.setDuration(recommends.get(i).getDuration());
                                bVideoAD.setPlay_url(recommends.get(i).getPlay_url());
                                activity.adList.add(bVideoAD);
                            }
                            VideoAD mVideoAD = new VideoAD();
                            mVideoAD.setDuration(activity.video.getDuration());
                            mVideoAD.setPlay_url(activity.video.getPlay_url());
                            mVideoAD.setTitle(activity.video.getTitle());
                            activity.adList.add(mVideoAD);
                            // Starts where the first loop stopped, so each recommendation is added
                            // exactly once; 2 items give one before and one after.
                            for (int i = length / 2; i < length; i++) {
                                VideoAD aVideoAD = new VideoAD();
                                aVideoAD.setDuration(recommends.get(i).getDuration());
                                aVideoAD.setPlay_url(recommends.get(i).getPlay_url());
                                activity.adList.add(aVideoAD);
                            }
                        }
                    }
                }
            }
            // Called even when adList is empty, as happens with an unknown mode.
            activity.checkNetworkAndPlay();
        } catch (Exception e) {
            // After an exception adList may be empty or partly filled, and playback is not
            // started.
            Log.d("live_recent", e.toString());
        }
    }

    @Override
    public void onResponse(JSONArray response) {
        buildAdListForMode(response);
    }
}
