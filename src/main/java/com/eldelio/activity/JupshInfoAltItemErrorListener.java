package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Logs a failed alternate video fetch; the player is not opened.
 */
class JupshInfoAltItemErrorListener implements Response.ErrorListener {

    final JupshInfoItemClickListener itemClickListener;

    JupshInfoAltItemErrorListener(JupshInfoItemClickListener _itemClickListener) {
        itemClickListener = _itemClickListener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
