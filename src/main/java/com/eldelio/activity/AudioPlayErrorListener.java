/*
 * Volley error callback for audio playback requests; it logs the error under the tag "error:" and
 * changes no screen state.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AudioPlayErrorListener implements Response.ErrorListener {

	final AudioPlayActivity activity;

	AudioPlayErrorListener(AudioPlayActivity act) {
		activity = act;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("error:", error.toString());
	}
}
