/*
 * Logs a failed video-list request; the list and the refresh spinner are left as they are.
 */
package com.eldelio.fragment;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

class VideoListErrorListener implements ErrorListener {
    final HomeVideoFragment fragment;

    VideoListErrorListener(HomeVideoFragment fragment) {
        this.fragment = fragment;
    }

    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
