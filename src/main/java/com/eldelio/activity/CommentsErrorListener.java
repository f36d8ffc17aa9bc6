/*
 * Volley error callback for loading a video's comments; it only logs, so the comment list and
 * count stay as they were.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 访问视频评论的错误回调接口
class CommentsErrorListener
        implements Response.ErrorListener {

    private final McPlayActivity activity;

    CommentsErrorListener(McPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
