/*
 * Volley error callback tied to a MainActivity; it writes the error's text to the debug log under
 * "TAG" and changes nothing on screen.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MainActivityErrorListener implements Response.ErrorListener {

    final MainActivity activity;

    MainActivityErrorListener(MainActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("TAG", error.toString());
    }
}
