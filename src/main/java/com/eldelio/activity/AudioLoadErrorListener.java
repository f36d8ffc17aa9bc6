/*
 * Volley error callback for MoreAudioActivity that only logs the error's text under the tag
 * "error:", so a failed load changes no list or view.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AudioLoadErrorListener implements Response.ErrorListener {
	AudioLoadErrorListener(MoreAudioActivity moreaudioactivity) {
		activity = moreaudioactivity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("error:", error.toString());
	}

	final MoreAudioActivity activity;

}
