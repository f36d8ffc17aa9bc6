/*
 * Handles a failed password-reset request for FindPassActivity: logs the error, closes the
 * progress dialog, shows a fixed failure message and makes submitButton clickable again.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.eldelio.utils.T;

class ResetPassErrorListener implements ErrorListener {
    final FindPassActivity activity;

    ResetPassErrorListener(FindPassActivity activity) {
        this.activity = activity;
    }

    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
        this.activity.dismissProgressDialog();
        T.showShort(this.activity, "密码找回失败");
        this.activity.submitButton.setClickable(true);
    }
}
