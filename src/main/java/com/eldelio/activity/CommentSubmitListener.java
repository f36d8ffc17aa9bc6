/*
 * Success callback of the comment post; it closes the comment dialog, then treats a response with
 * a non-empty "id" as the saved comment and puts it at the head of the list.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.VideoComment;
import com.eldelio.utils.T;

import org.json.JSONObject;

class CommentSubmitListener implements Response.Listener<JSONObject> {
    final VideoDetailActivity activity;

    CommentSubmitListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    public void handleCommentResponse(JSONObject response) {
        try {
            if (activity.commentDialog.isShowing()) {
                activity.commentDialog.dismiss();
            }
            String commentId = response.optString("id");
            // optString yields "" when "id" is missing, so such a response shows the failure toast
            // and changes nothing.
            if (commentId.isEmpty()) {
                T.showShort(activity, "评论失败");
            } else {
                T.showShort(activity, "评论成功");
                VideoComment videoComment = activity.gson.fromJson(response.toString(), VideoComment.class);
                // Index 0 puts the new comment first. The label then counts the whole list, so 4
                // comments become "全部评论(5)".
                activity.comments.add(0, videoComment);
                activity.commentAdapter.notifyDataSetChanged();
                activity.collectCountView.setText("全部评论(" + activity.comments.size() + ")");
            }
        } catch (Exception e) {
            Log.d("live_recent", e.toString());
            // Repeated here so an exception anywhere above still closes the dialog; the isShowing
            // check keeps it from being dismissed twice.
            if (activity.commentDialog.isShowing()) {
                activity.commentDialog.dismiss();
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleCommentResponse(response);
    }
}
