/*
 * Keeps its VideoDetailActivity but never reads it; a failed request only writes the error to the
 * debug log under tag "error:", and the screen stays unchanged.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.VolleyError;

/**
 * Error callback that only logs the Volley error.
 */
class VideoDetailUserHistoryErrorListener implements com.android.volley.Response.ErrorListener {
    final VideoDetailActivity activity;

    VideoDetailUserHistoryErrorListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
