/*
 * Handles a verification submit error the same way as ProveSubmitErrorListener: logs it, dismisses
 * progress and shows a short failure message, leaving the activity open.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldelio.utils.T;

class ProveSubmitFailureListener implements Response.ErrorListener {
    final ProveActivity activity;

    ProveSubmitFailureListener(ProveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        activity.dismissProgress();
        T.showShort(activity, "提交失败");

    }
}
