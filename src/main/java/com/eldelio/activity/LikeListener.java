/*
 * Handles the reply to a like request. Status 0 updates the like count label and icon, and every
 * parsed reply disables the like button and shows the server's "detail" message.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.R;
import com.eldelio.utils.T;

import org.json.JSONObject;

// 访问视频点赞接口的回调
class LikeListener
        implements Response.Listener<JSONObject> {

    private final McPlayActivity activity;

    LikeListener(McPlayActivity activity) {
        this.activity = activity;
    }

    public void handleLikeResult(JSONObject response) {
        try {
            // optString and optInt give "" and 0 for missing keys, so a reply without "status"
            // takes the success branch.
            String detail = response.optString("detail");
            int status = response.optInt("status");
            if (status == 0) {
                // The shown count is the video's stored like_num plus one, e.g. 12 becomes
                // "点赞数：13"; the video object itself keeps 12.
                int like_num = activity.video.getLike_num();
                like_num++;
                activity.favoriteText.setText("点赞数：" + like_num);
                activity.favoriteIcon.setImageResource(R.drawable.like_fill);
            }
            // 设置点赞按钮不可点击状态
            activity.favoriteLayout.setClickable(false);
            T.showShort(activity, detail);

        } catch (Exception e) {
            // An exception skips the button disable and the message.
            Log.d("live_recent", e.toString());
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleLikeResult(response);
    }
}
