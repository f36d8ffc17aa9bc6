package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 加载出错的监听器
 */
class MoreVideos2LoadErrorListener implements Response.ErrorListener {
    final MoreVideosActivity2 activity;

    MoreVideos2LoadErrorListener(MoreVideosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A failed load is only logged; the list and paging stay unchanged.
        Log.d("error:", error.toString());
    }
}
