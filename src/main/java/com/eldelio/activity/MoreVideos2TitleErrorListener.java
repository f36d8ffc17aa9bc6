/*
 * Logs a failed tab-title request only; the tab list stays as before and no video load is started.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 获取切换菜单出错的监听器
 */
class MoreVideos2TitleErrorListener implements Response.ErrorListener {
    final MoreVideosActivity2 activity;

    MoreVideos2TitleErrorListener(MoreVideosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
