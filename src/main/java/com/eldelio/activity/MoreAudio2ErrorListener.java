/*
 * Volley error callback for MoreAudioActivity2 that only logs the error text under the tag
 * "error:"; the load-more state is not ended here.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoreAudio2ErrorListener implements Response.ErrorListener {

	MoreAudio2ErrorListener(MoreAudioActivity2 moreaudioactivity2) {
		activity = moreaudioactivity2;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("error:", error.toString());
	}

	final MoreAudioActivity2 activity;

}
