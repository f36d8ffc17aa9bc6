/*
 * Error callback of the collect request; it shows a long toast saying collecting failed, logs the
 * Volley error under the tag "error:" and leaves the video's collected state unchanged.
 */
package com.eldelio.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.VolleyError;

class CollectErrorListener implements com.android.volley.Response.ErrorListener {
    final VideoDetailActivity activity;

    CollectErrorListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity.getApplicationContext(), "收藏失败", Toast.LENGTH_LONG).show();
        Log.d("error:", error.toString());
    }
}
