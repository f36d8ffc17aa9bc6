/*
 * Error callback of the like request that only logs the Volley error; the like count and icon stay
 * as they were.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.VolleyError;

class VideoDetailLikeErrorListener implements com.android.volley.Response.ErrorListener {
    final VideoDetailActivity activity;

    VideoDetailLikeErrorListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
