/*
 * Logs a failed tool list request under the tag "error:" and leaves the current tools in the list.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ToolsErrorListener implements Response.ErrorListener {
	final MoreToolsActivity activity;
	ToolsErrorListener(MoreToolsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("error:", error.toString());
	}
}
