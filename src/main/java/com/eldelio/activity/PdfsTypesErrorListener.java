package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class PdfsTypesErrorListener implements Response.ErrorListener {
	final MorePdfsActivity activity;
	PdfsTypesErrorListener(MorePdfsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onErrorResponse(VolleyError error) {
		// Only logs, so the type grid keeps its previous contents.
		Log.d("error:", error.toString());
	}
}
