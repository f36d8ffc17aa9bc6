/*
 * Volley error callback tied to an IntegralMallActivity; it writes the error's text to the debug
 * log under the tag "error:" and leaves the activity untouched.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IntegralMallErrorListener implements Response.ErrorListener {

    final IntegralMallActivity activity;

    IntegralMallErrorListener(IntegralMallActivity _activitiy) {
        activity = _activitiy;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
