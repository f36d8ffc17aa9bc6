/*
 * When the registration request fails, it logs the error, hides the progress, shows a failure
 * toast and makes the register button clickable again so the user can retry.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldelio.utils.T;

class RegisterErrorListener implements Response.ErrorListener {

    final RegisterActivity activity;

    RegisterErrorListener(RegisterActivity act) {
        activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        activity.hideProgress();
        T.showShort(activity, "注册失败");
        activity.registerButton.setClickable(true);
    }
}
