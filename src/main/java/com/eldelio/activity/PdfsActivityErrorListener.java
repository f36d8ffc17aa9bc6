/*
 * Logs a failed request from the PDF screen under the tag "error:" and nothing more, leaving the
 * screen's data as it was.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PdfsActivityErrorListener implements Response.ErrorListener {
	final MorePdfsActivity activity;
	PdfsActivityErrorListener(MorePdfsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("error:", error.toString());
	}
}
