/*
 * Error callback of the video detail request that only logs the error; the detail views keep
 * whatever they showed before.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.VolleyError;

class VideoDetailLoadErrorListener implements com.android.volley.Response.ErrorListener {
    final VideoDetailActivity activity;

    VideoDetailLoadErrorListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
