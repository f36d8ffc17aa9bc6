/*
 * Volley error callback for loading the video list; it only logs, so the list on screen keeps its
 * current items.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 访问视频列表的错误回调
class VideoListErrorListener
        implements Response.ErrorListener {

    private final McListActivity activity;

    VideoListErrorListener(McListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
