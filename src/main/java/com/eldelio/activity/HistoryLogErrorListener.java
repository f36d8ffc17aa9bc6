/*
 * Volley error callback for MeHistoryListActivity that logs the error text at error level under
 * the tag "error" and changes nothing else.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HistoryLogErrorListener implements Response.ErrorListener
{

	HistoryLogErrorListener(final MeHistoryListActivity caller) {
		activity = caller;
	}

	final MeHistoryListActivity activity;

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		Log.e("error", volleyerror.toString());
	}
}
