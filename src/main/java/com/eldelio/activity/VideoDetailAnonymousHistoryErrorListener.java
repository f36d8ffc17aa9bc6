/*
 * Error callback of the anonymous history request that only logs the Volley error under "error:";
 * nothing is shown to the user.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.VolleyError;

class VideoDetailAnonymousHistoryErrorListener implements com.android.volley.Response.ErrorListener {
    final VideoDetailActivity activity;

    VideoDetailAnonymousHistoryErrorListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
