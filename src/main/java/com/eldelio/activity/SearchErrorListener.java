/*
 * Volley error callback for search; it only logs the error, so the current results and adapter
 * stay as they were.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class SearchErrorListener implements Response.ErrorListener {

    final SearchActivity activity;

    SearchErrorListener(SearchActivity act) {
        activity = act;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
