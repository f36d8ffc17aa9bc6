package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 获取推荐视频的错误回调
class PlayRecommendErrorListener
        implements Response.ErrorListener {

    private final McPlayActivity activity;

    PlayRecommendErrorListener(McPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs. The play list is neither rebuilt nor started on failure.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
