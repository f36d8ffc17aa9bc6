/*
 * Handles a failed product-type request by logging the Volley error at debug level. No message is
 * shown and no field of the activity changes.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IntegralTypeErrorListener implements Response.ErrorListener {
    final IntegralMallActivity activity;

    IntegralTypeErrorListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
