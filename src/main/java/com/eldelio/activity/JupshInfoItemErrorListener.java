/*
 * Volley error callback for the push item video request; it writes the error's text to the debug
 * log under "error:" and shows nothing to the user.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class JupshInfoItemErrorListener implements Response.ErrorListener {

    final JupshInfoItemClickListener itemClickListener;

    JupshInfoItemErrorListener(JupshInfoItemClickListener _itemClickListener) {
        itemClickListener = _itemClickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
