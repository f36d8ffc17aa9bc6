/*
 * Volley error callback for the like request; it only logs, so the like count, icon and button
 * stay unchanged.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 访问视频点赞接口的错误回调
class LikeErrorListener
        implements Response.ErrorListener {

    private final McPlayActivity activity;

    LikeErrorListener(McPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
