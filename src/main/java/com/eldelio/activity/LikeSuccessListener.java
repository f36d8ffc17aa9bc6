/*
 * Success callback of the like request; it shows the server's "detail" text in every case, but
 * updates the like count and icon only when status is 0.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.utils.T;

import org.json.JSONObject;

class LikeSuccessListener implements Response.Listener<JSONObject> {
    final VideoDetailActivity activity;

    LikeSuccessListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    public void handleLikeResponse(JSONObject response) {
        try {
            String msg = response.optString("detail");
            // optInt returns 0 when "status" is missing, so a response without it counts as a
            // successful like.
            int status = response.optInt("status");
            if (status == 0) {
                // The count comes from the loaded like_num, so 10 shows "点赞数：11"; the model's own
                // value is not changed.
                int newCount = activity.video.getLike_num() + 1;
                activity.likeCountView.setText("点赞数：" + newCount);
                activity.likeButton.setImageResource(2130837753);
            }
            T.showShort(activity, msg);
        } catch (Exception e) {
            Log.d("live_recent", e.toString());
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleLikeResponse(response);
    }
}
