/*
 * Handles the server's reply to a posted comment. A non-empty "id" marks success: the reply is
 * parsed into a VideoComment, put at the top of the shared comments list, and the adapter and
 * count label are refreshed. Every path, including a parse failure, closes the progress dialog.
 */
package com.eldelio.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.VideoComment;
import com.eldelio.utils.T;

import org.json.JSONObject;

// 访问视频评论接口的回调接口
class CommentPostListener
        implements Response.Listener<JSONObject> {

    private final McPlayActivity activity;

    CommentPostListener(McPlayActivity activity) {
        this.activity = activity;
    }

    public void handleCommentResult(JSONObject response) {
        try {
            // Closed first so that no outcome below leaves the progress dialog up.
            if (activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
            // optString yields an empty string when "id" is missing, so a missing id and an empty
            // id both take the failure branch.
            String id = response.optString("id");
            if (TextUtils.isEmpty(id)) {
                T.showShort(activity, "评论失败");
            } else {
                T.showShort(activity, "评论成功");
                // The whole reply object is read as the new comment, so the server is expected to
                // echo back the saved comment.
                VideoComment newComment = activity.gson
                        .fromJson(response.toString(), VideoComment.class);
                // Index 0 puts the newest comment at the top of the list.
                activity.comments.add(0, newComment);
                activity.commentAdapter.notifyDataSetChanged();
                // Counted from the full list after the insert, e.g. 4 loaded comments plus this
                // one gives "(5)".
                activity.commentCountText.setText("(" + activity.comments.size() + ")");
                if (activity.dialog.isShowing()) {
                    activity.dialog.dismiss();
                }
            }
        } catch (Exception e) {
            // If parsing fails after the success message, nothing is added to the list.
            Log.d("live_recent", e.toString());
            if (activity.dialog.isShowing()) {
                activity.dialog.dismiss();
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleCommentResult(response);
    }
}
