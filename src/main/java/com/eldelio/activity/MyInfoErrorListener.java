/*
 * Logs a failed user-info request and hides the progress indicator, so the non-cancelable dialog
 * does not stay up; no message is shown to the user.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * 请求失败时的错误监听
 */
class MyInfoErrorListener implements Response.ErrorListener {
    final MyInfoActivity activity;

    MyInfoErrorListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        activity.hideProgress();
    }
}
