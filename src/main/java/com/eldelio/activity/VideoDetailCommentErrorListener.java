/*
 * Error callback of the comment post; it logs the error, shows a short toast saying the comment
 * failed and closes the comment dialog if it is still open, leaving the comment list unchanged.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.eldelio.utils.T;

class VideoDetailCommentErrorListener implements com.android.volley.Response.ErrorListener {
    final VideoDetailActivity activity;

    VideoDetailCommentErrorListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        T.showShort(activity, "评论失败");
        if (activity.commentDialog.isShowing()) {
            activity.commentDialog.dismiss();
        }
    }
}
