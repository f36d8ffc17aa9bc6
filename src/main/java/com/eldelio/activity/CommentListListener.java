/*
 * Success callback of the comment list request; it parses the JSON array into VideoComment
 * objects, appends them to the activity's comment list and refreshes the adapter and the count
 * label.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.VideoComment;

import java.util.List;

import org.json.JSONArray;

class CommentListListener implements Response.Listener<JSONArray> {
    final VideoDetailActivity activity;

    CommentListListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    public void handleCommentList(JSONArray response) {
        try {
            // A parse failure throws here, before anything is added, so it is only logged under
            // "live_recent" and the list stays as it was.
            List<VideoComment> commentList = activity.gson.fromJson(response.toString(), new CommentListToken(this).getType());
            for (VideoComment comment : commentList) {
                activity.comments.add(comment);
            }
            // The label counts this response's items, so a three-item array gives "全部评论(3)".
            activity.collectCountView.setText("全部评论(" + commentList.size() + ")");
            activity.commentAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            Log.d("live_recent", e.toString());
        }
    }

    @Override
    public void onResponse(JSONArray response) {
        handleCommentList(response);
    }
}
