/*
 * Logs a failed category request; titles, selection and videos are left unchanged, and no first
 * video load happens on this path.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 获取类型失败
 */
class MoreVideosTitleErrorListener implements Response.ErrorListener {
    final MoreVideosActivity activity;

    MoreVideosTitleErrorListener(MoreVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
