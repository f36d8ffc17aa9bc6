/*
 * Logs a failed refresh request and leaves the list untouched; it posts no handler message, so
 * nothing here ends a pending loading state.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 刷新更多视频列表时请求出错的监听器
 */
class MoreVideos2RefreshErrorListener implements Response.ErrorListener {
    final MoreVideosActivity2 activity;

    MoreVideos2RefreshErrorListener(MoreVideosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
