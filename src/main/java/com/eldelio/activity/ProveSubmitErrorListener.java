/*
 * On a failed verification submit, logs the error, closes the progress dialog and tells the user
 * the submission failed; the activity stays open.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldelio.utils.T;

class ProveSubmitErrorListener implements Response.ErrorListener {
    final ProveActivity activity;

    ProveSubmitErrorListener(ProveActivity activity) {
        this.activity = activity;
    }

    /**
     * 认证提交失败进行的处理
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        activity.dismissProgress();
        T.showShort(activity, "提交失败");
    }
}
