/*
 * Handles a failed save request: logs the error, hides the progress indicator and shows a short
 * message that the information could not be saved.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldelio.utils.T;

/**
 * 保存信息错误返回时的监听器
 */
class MyInfoSaveErrorListener implements Response.ErrorListener {
    final MyInfoActivity activity;

    MyInfoSaveErrorListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        activity.hideProgress();
        T.showShort(activity, "信息保存失败");
    }
}
