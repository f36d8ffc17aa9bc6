/*
 * Logs a failed video request only; the list and adapter are not touched, so the previously shown
 * videos remain.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 视频加载失败
 */
class MoreVideosVideoErrorListener implements Response.ErrorListener {
    final MoreVideosActivity activity;

    MoreVideosVideoErrorListener(MoreVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
