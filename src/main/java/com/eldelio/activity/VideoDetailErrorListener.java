/*
 * Volley error callback for the video-detail request that writes the error text to the debug log;
 * the play screen keeps whatever it showed before.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class VideoDetailErrorListener implements Response.ErrorListener {
    VideoDetailErrorListener(McPlayNewActivity mcplaynewactivity) {
        activity = mcplaynewactivity;
    }

    public void onErrorResponse(VolleyError volleyerror) {
        Log.d("error:", volleyerror.toString());
    }
    final McPlayNewActivity activity;
}
