/*
 * Refills the play activity's comments from a JSON array of VideoComment, shows the count in
 * commentCountText and redraws the comment adapter.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.VideoComment;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

class CommentListResponseListener implements Response.Listener {
    final McPlayNewActivity activity;

    CommentListResponseListener(McPlayNewActivity mcplaynewactivity) {
        activity = mcplaynewactivity;
    }

    public void handleComments(JSONArray jsonarray) {
        try {
            // The list is cleared before parsing, so a failure leaves it empty while the count
            // text keeps its old value.
            activity.comments.clear();
            List list = activity.gson.fromJson(jsonarray.toString(), new CommentListTypeToken(this).getType());
            // The loop body is empty: each add runs in the update clause.
            for (Iterator iterator = list.iterator(); iterator.hasNext(); activity.comments.add((VideoComment) iterator.next())) ;
            // The count comes from the parsed list, so 3 comments show as "(3)".
            activity.commentCountText.setText((new StringBuilder()).append("(").append(list.size()).append(")").toString());
            activity.commentAdapter.notifyDataSetChanged();
            activity.commentList.setFocusable(false);
            return;
        } catch (Exception exception) {
            Log.d("live_recent", exception.toString());
        }
    }

    public void onResponse(Object obj) {
        handleComments((JSONArray) obj);
    }
}
