/*
 * Volley error callback for the home request; it only logs the error at debug level and leaves
 * every shown section unchanged.
 */
package com.eldelio.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HomeErrorListener implements Response.ErrorListener {
    final HomeBannerFragment fragment;

    HomeErrorListener(HomeBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Log.d("error:",error.toString());
    }
}
