/*
 * Logs a failed request on the toker screen under the tag "error:"; nothing else happens and the
 * current data stays.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TokerActivityErrorListener implements Response.ErrorListener {
	final MoreTokerActivity activity;
	TokerActivityErrorListener(MoreTokerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("error:", error.toString());
	}
}
