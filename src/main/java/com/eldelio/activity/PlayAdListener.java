/*
 * Builds the activity's play list from the ad server's reply and then starts playback. The shared
 * adList is cleared and refilled with the pre-roll ads, the main video and the post-roll ads, in
 * that order. checkNetworkAndPlay is called only after the list is complete.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.VideoAD;

import org.json.JSONArray;
import org.json.JSONObject;

// 访问广告的回调接口
class PlayAdListener
        implements Response.Listener<JSONArray> {

    private final McPlayActivity activity;

    PlayAdListener(McPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Rebuilds adList and then starts it. The order is up to three pre-roll ads, the main video,
     * then up to three post-roll ads. Only ad_info of the first array element is read.
     */
    public void buildAdList(JSONArray response) {
        try {
            // Cleared first so that a repeated reply replaces the list rather than appending to
            // it.
            activity.adList.clear();
            // An empty array gives a one-item list holding only the main video.
            if (response.length() == 0) {
                // 没有广告时直接播放本视频
                VideoAD mVideoAD = new VideoAD();
                mVideoAD.setDuration(activity.video.getDuration());
                mVideoAD.setPlay_url(activity.video.getPlay_url());
                mVideoAD.setTitle(activity.video.getTitle());
                activity.adList.add(mVideoAD);
            } else { // 返回的广告对象
                // optJSONObject returns null when the first element is missing or not an object,
                // and that case falls back to no ad info.
                JSONObject data = response.optJSONObject(0) == null ? null : response.optJSONObject(0).optJSONObject("ad_info");
                // With an empty object every duration below reads as 0, so only the main video is
                // added.
                if (data == null) data = new JSONObject(); // 没有广告信息时只播放本视频
                // optInt gives 0 for a missing or non-numeric value, and a slot with duration 0 is
                // skipped; e.g. b1=15, b2 missing and a1=30 give [b1 ad, main video, a1 ad].
                int bDuration1 = data.optInt("b1_duration"); // 第一段前置广告的时长
                if (bDuration1 != 0) {
                    // 如果前置广告不为空，则首先添加前置广告
                    VideoAD bVideoAD1 = new VideoAD();
                    // Ad entries get only a duration and a URL; only the main video entry gets a
                    // title.
                    bVideoAD1.setDuration(bDuration1);
                    bVideoAD1.setPlay_url(data.optString("b1_playurl"));
                    activity.adList.add(bVideoAD1);
                }
                int bDuration2 = data.optInt("b2_duration"); // 第二段前置广告的时长
                if (bDuration2 != 0) {
                    VideoAD bVideoAD2 = new VideoAD();
                    bVideoAD2.setDuration(bDuration2);
                    bVideoAD2.setPlay_url(data.optString("b2_playurl"));
                    activity.adList.add(bVideoAD2);
                }
                int bDuration3 = data.optInt("b3_duration"); // 第三段前置广告的时长
                if (bDuration3 != 0) {
                    VideoAD bVideoAD3 = new VideoAD();
                    bVideoAD3.setDuration(bDuration3);
                    bVideoAD3.setPlay_url(data.optString("b3_playurl"));
                    activity.adList.add(bVideoAD3);
                }
                // The main video is always added in this branch, even when every ad slot is empty.
                VideoAD mVideoAD = new VideoAD();
                mVideoAD.setDuration(activity.video.getDuration());
                mVideoAD.setPlay_url(activity.video.getPlay_url());
                mVideoAD.setTitle(activity.video.getTitle());
                activity.adList.add(mVideoAD);
                // 主视频之后添加后置广告
                int aDuration1 = data.optInt("a1_duration"); // 第一段后置广告的时长
                if (aDuration1 != 0) {
                    VideoAD aVideoAD1 = new VideoAD();
                    aVideoAD1.setDuration(aDuration1);
                    aVideoAD1.setPlay_url(data.optString("a1_playurl"));
                    activity.adList.add(aVideoAD1);
                }
                int aDuration2 = data.optInt("a2_duration"); // 第二段后置广告的时长
                if (aDuration2 != 0) {
                    VideoAD aVideoAD2 = new VideoAD();
                    aVideoAD2.setDuration(aDuration2);
                    aVideoAD2.setPlay_url(data.optString("a2_playurl"));
                    activity.adList.add(aVideoAD2);
                }
                int aDuration3 = data.optInt("a3_duration"); // 第三段后置广告的时长
                if (aDuration3 != 0) {
                    VideoAD aVideoAD3 = new VideoAD();
                    aVideoAD3.setDuration(aDuration3);
                    aVideoAD3.setPlay_url(data.optString("a3_playurl"));
                    activity.adList.add(aVideoAD3);
                }
            }
            // Reached only without an exception; a missing ad_info counts as no ad slots.
            activity.checkNetworkAndPlay();
        } catch (Exception e) {
            // After an exception adList may be empty or partly filled, and playback is not
            // started.
            Log.d("live_recent", e.toString());
        }
    }

    @Override
    public void onResponse(JSONArray response) {
        buildAdList(response);
    }
}
