package com.eldelio.activity;

import android.util.Log;

import com.android.volley.VolleyError;

/**
 * Error callback for a Volley request; it logs the error and nothing else.
 */
class VideoDetailErrorListener22 implements com.android.volley.Response.ErrorListener {
    final VideoDetailActivity activity;

    VideoDetailErrorListener22(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
