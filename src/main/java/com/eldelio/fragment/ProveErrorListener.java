/*
 * Volley error callback for the prove-status request: it logs the error text under the tag
 * "error:", so proveText and proveLayout keep their earlier state.
 */
package com.eldelio.fragment;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProveErrorListener implements Response.ErrorListener{

    final MessageCenterFragment fragment;
    ProveErrorListener(MessageCenterFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("error:",volleyError.toString());
    }
}
