/*
 * Logs a failed request from the two-list screen under the tag "error:" and does nothing else, so
 * the shown list stays unchanged.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PdfTwoListErrorListener implements Response.ErrorListener {
	final MorePdfTwoListActivity activity;
	PdfTwoListErrorListener(MorePdfTwoListActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("error:", error.toString());
	}
}
