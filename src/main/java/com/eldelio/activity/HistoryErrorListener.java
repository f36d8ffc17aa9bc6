/*
 * Volley error callback for MeHistoryListActivity that writes the error text to the debug log and
 * touches no activity state, so isLoading keeps its value.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class HistoryErrorListener implements Response.ErrorListener
{
	HistoryErrorListener(MeHistoryListActivity mehistorylistactivity) {
		activity = mehistorylistactivity;
	}

	final MeHistoryListActivity activity;

	@Override
	public void onErrorResponse(VolleyError volleyerror) {
		Log.d("error:", volleyerror.toString());
	}
}
