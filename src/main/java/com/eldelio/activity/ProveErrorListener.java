/*
 * Volley error callback for the proof screen; it logs the error and hides the progress dialog so
 * the screen can be used again.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ProveErrorListener implements Response.ErrorListener {

	final ProveActivity activity;

	ProveErrorListener(ProveActivity act) {
		activity = act;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("error:", error.toString());
        activity.hideProgress();
	}
}
