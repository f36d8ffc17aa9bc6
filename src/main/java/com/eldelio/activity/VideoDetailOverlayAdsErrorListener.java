package com.eldelio.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;

/**
 * Error callback of the ad list request; it logs the error and tells the user.
 */
class VideoDetailOverlayAdsErrorListener implements com.android.volley.Response.ErrorListener {
    final VideoDetailActivity activity;

    VideoDetailOverlayAdsErrorListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        Toast.makeText(activity, "视频加载失败，请重试", Toast.LENGTH_SHORT).show();
    }
}
