/*
 * Handles a failed product-list request by logging the Volley error at debug level. The product
 * list and the screen stay as they were.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IntegralProductErrorListener implements Response.ErrorListener {
    final IntegralMallActivity activity;

    IntegralProductErrorListener(IntegralMallActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
