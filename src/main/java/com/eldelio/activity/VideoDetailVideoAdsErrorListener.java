/*
 * Error callback that only logs the Volley error under "error:"; it shows no message and does not
 * call playVideo.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.VolleyError;

class VideoDetailVideoAdsErrorListener implements com.android.volley.Response.ErrorListener {
    final VideoDetailActivity activity;

    VideoDetailVideoAdsErrorListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
