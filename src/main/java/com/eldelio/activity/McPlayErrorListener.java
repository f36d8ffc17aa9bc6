/*
 * Error callback for McPlayActivity's Volley requests; it writes the error text to the debug log
 * and changes no state.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class McPlayErrorListener implements Response.ErrorListener {

	final McPlayActivity activity;

	McPlayErrorListener(McPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("error:", error.toString());
	}

}
