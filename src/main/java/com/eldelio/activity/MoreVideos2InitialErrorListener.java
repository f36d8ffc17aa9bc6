/*
 * Logs a failed initial video-list request and does nothing else, so the list, count and paging
 * fields keep their previous values.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 初始化视频列表时，请求出错的监听器
 */
class MoreVideos2InitialErrorListener implements Response.ErrorListener {
    final MoreVideosActivity2 activity;

    MoreVideos2InitialErrorListener(MoreVideosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
