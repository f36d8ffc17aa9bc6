/*
 * Volley error callback for the recent-live list request: it only logs the error text under the
 * tag "error:", so the shown list stays as it was.
 */
package com.eldelio.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class LiveRecentErrorListener implements Response.ErrorListener{

    final LiveRecentFragment fragment;
    LiveRecentErrorListener(LiveRecentFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("error:",volleyError.toString());
    }
}
