/*
 * Logs a failed toker list request under the tag "error:" without changing the list or showing
 * anything to the user.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class TokerErrorListener implements Response.ErrorListener {
	final MoreTokerActivity activity;
	TokerErrorListener(MoreTokerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("error:", error.toString());
	}
}
