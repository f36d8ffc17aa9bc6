/*
 * Volley error callback for posting a comment: it logs the error and closes the activity's
 * progress dialog so the screen is not left blocked.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 访问视频评论接口的错误回调
class CommentPostErrorListener
        implements Response.ErrorListener {

    private final McPlayActivity activity;

    CommentPostErrorListener(McPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        // The isShowing check means a dialog that is already closed is left alone.
        if (activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
    }
}
