/*
 * Handles a failed send-code request for FindPassActivity: logs the error, closes the progress
 * dialog, shows a fixed failure message and makes sendCodeButton clickable again so the user can
 * retry.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.eldelio.utils.T;

class FindPassSendCodeErrorListener implements ErrorListener {
    final FindPassActivity activity;

    FindPassSendCodeErrorListener(FindPassActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        this.activity.dismissProgressDialog();
        T.showShort(this.activity, "验证码获取失败");
        this.activity.sendCodeButton.setClickable(true);
    }
}
