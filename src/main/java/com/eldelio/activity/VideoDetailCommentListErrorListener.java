/*
 * Keeps its VideoDetailActivity but never reads it; a failed request only writes the error to the
 * debug log under tag "error:", and nothing shows on screen.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.VolleyError;

/**
 * Error callback that only logs the Volley error.
 */
class VideoDetailCommentListErrorListener implements com.android.volley.Response.ErrorListener {
    final VideoDetailActivity activity;

    VideoDetailCommentListErrorListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
