/*
 * Logs a failed document-detail request; no download starts and nothing is shown to the user.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PdfErrorListener implements Response.ErrorListener {
    final PdfViewActivity activity;

    PdfErrorListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
