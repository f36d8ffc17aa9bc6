/*
 * Loads a video's comments from a JSON array. Gson parses them through CommentsTypeToken, they are
 * appended to the activity's comments list, the count label and adapter are updated, and the
 * scroll view is moved below the video container.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.VideoComment;

import java.util.List;

import org.json.JSONArray;

// 访问视频评论的回调接口
class CommentsListener
        implements Response.Listener<JSONArray> {

    private final McPlayActivity activity;

    CommentsListener(McPlayActivity activity) {
        this.activity = activity;
    }

    public void loadComments(JSONArray response) {
        try {
            // The CommentsTypeToken subclass gives Gson the List<VideoComment> element type, which
            // a plain List.class could not carry.
            List<VideoComment> comments = activity.gson
                    .fromJson(response.toString(), new CommentsTypeToken(this).getType());
            for (VideoComment comment : comments) {
                // Appends without clearing, so a second response adds to comments that are already
                // there.
                activity.comments.add(comment);
            }
            // The label shows how many came in this response, not the list total; e.g. 3 parsed
            // comments give "(3)".
            activity.commentCountText.setText("(" + comments.size() + ")");
            activity.commentAdapter.notifyDataSetChanged();
            activity.commentList.setFocusable(false);
            // Scrolls to a y offset equal to the video container's layout height, just below it.
            activity.scrollView.smoothScrollTo(0, activity.videoContainer.getLayoutParams().height);
        } catch (Exception e) {
            // A parse failure or any later exception is only logged, and the steps after it are
            // skipped.
            Log.d("live_recent", e.toString());
        }
    }

    @Override
    public void onResponse(JSONArray response) {
        loadComments(response);
    }
}
