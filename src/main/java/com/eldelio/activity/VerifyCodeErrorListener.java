/*
 * When the code verification request fails, it logs the error, hides the progress, shows a toast
 * and re-enables the verify button so the user can try again.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldelio.utils.T;

class VerifyCodeErrorListener implements Response.ErrorListener {

    final RegisterActivity activity;

    VerifyCodeErrorListener(RegisterActivity act) {
        activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        activity.hideProgress();
        T.showShort(activity, "验证码获取失败");
        activity.verifyCodeButton.setClickable(true);
    }
}
