package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 访问广告的错误回调
class PlayAdErrorListener
        implements Response.ErrorListener {

    private final McPlayActivity activity;

    PlayAdErrorListener(McPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs. adList is not rebuilt and checkNetworkAndPlay is not called.
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
