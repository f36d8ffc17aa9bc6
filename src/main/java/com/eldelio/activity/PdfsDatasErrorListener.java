/*
 * Logs a failed details request under the tag "error" with an "error:" prefix; the details list is
 * left unchanged.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PdfsDatasErrorListener implements Response.ErrorListener {
	final MorePdfsActivity activity;
	PdfsDatasErrorListener(MorePdfsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("error", "error:" + error.toString());
	}
}
