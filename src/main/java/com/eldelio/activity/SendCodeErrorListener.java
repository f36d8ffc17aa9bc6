/*
 * When the verification code request fails, it logs the error, hides the progress, shows a failure
 * toast and re-enables the get-code button for another attempt.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldelio.utils.T;

class SendCodeErrorListener implements Response.ErrorListener {

    final RegisterActivity activity;

    SendCodeErrorListener(RegisterActivity act) {
        activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        activity.hideProgress();
        T.showShort(activity, "验证码获取失败");
        activity.getCodeButton.setClickable(true);
    }
}
