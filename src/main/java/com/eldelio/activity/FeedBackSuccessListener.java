/*
 * Success callback of the feedback request; any response shows a short toast saying feedback
 * succeeded and finishes the feedback activity.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.utils.T;

import org.json.JSONObject;

class FeedBackSuccessListener implements Response.Listener<JSONObject> {
    final FeedBackActivity activity;

    FeedBackSuccessListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    public void handleFeedbackResponse(JSONObject response) {
        try {
            T.showShort(activity, "意见反馈成功");
            activity.finish();
        } catch (Exception e) {
            // Reached only if showing the toast or finishing throws; the user then sees the
            // failure toast instead.
            Log.d("feedback", e.toString());
            T.showShort(activity, "意见反馈失败");
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleFeedbackResponse(response);
    }
}
