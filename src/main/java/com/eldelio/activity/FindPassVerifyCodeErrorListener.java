/*
 * Handles a failed verify-code request for FindPassActivity: logs the error, closes the progress
 * dialog, shows a fixed failure message and makes verifyCodeButton clickable again for another
 * try.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.eldelio.utils.T;

class FindPassVerifyCodeErrorListener implements ErrorListener {
    final FindPassActivity activity;

    FindPassVerifyCodeErrorListener(FindPassActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        this.activity.dismissProgressDialog();
        T.showShort(this.activity, "验证码获取失败");
        this.activity.verifyCodeButton.setClickable(true);
    }
}
