/*
 * Error callback of the feedback request; it logs the Volley error under "error:" and shows a
 * short toast saying feedback failed, leaving the feedback screen open.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.VolleyError;
import com.eldelio.utils.T;

class FeedBackErrorListener implements com.android.volley.Response.ErrorListener {
    final FeedBackActivity activity;

    FeedBackErrorListener(FeedBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        T.showShort(activity, "意见反馈失败");
    }
}
