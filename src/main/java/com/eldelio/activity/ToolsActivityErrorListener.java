/*
 * Logs a failed request on the tools screen under the tag "error:"; the screen's lists stay as
 * they were.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ToolsActivityErrorListener implements Response.ErrorListener {
	final MoreToolsActivity activity;
	ToolsActivityErrorListener(MoreToolsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("error:", error.toString());
	}
}
