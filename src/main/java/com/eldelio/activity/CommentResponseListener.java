/*
 * Handles the server's reply to posting a comment in McPlayNewActivity. A non-empty "id" counts as
 * success: the reply is parsed with the activity's Gson into a VideoComment, put at the top of the
 * list, and the adapter and count label are refreshed. Every path closes the activity's dialog.
 */
package com.eldelio.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.VideoComment;
import com.eldelio.utils.T;

import org.json.JSONObject;

class CommentResponseListener implements Response.Listener<JSONObject> {

	final McPlayNewActivity activity;

	CommentResponseListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	public void handleCommentResponse(JSONObject response) {
		try {
			if (activity.dialog.isShowing())
				activity.dialog.dismiss();
			// optString returns an empty string when "id" is missing, so a reply without an id is
			// reported as a failed comment.
			if (TextUtils.isEmpty(response.optString("id"))) {
				T.showShort(activity, "评论失败");
			} else {
				T.showShort(activity, "评论成功");
				VideoComment videoComment = activity.gson.fromJson(
						response.toString(), VideoComment.class);
				// Inserting at index 0 shows the new comment first, and the label then shows
				// comments.size(). For example, 4 existing comments plus this one show "(5)".
				activity.comments.add(0, videoComment);
				activity.commentAdapter.notifyDataSetChanged();
				// 更新评论数量
				activity.commentCountText.setText("("
						+ activity.comments.size() + ")");
				if (activity.dialog.isShowing())
					activity.dialog.dismiss();
			}
		} catch (Exception e) {
			Log.d("live_recent", e.toString());
			if (activity.dialog.isShowing())
				activity.dialog.dismiss();
		}
	}

	@Override
	public void onResponse(JSONObject response) {
		handleCommentResponse(response);
	}

}
