/*
 * Handles a failed comment request in McPlayNewActivity: it logs the Volley error and closes the
 * activity's dialog if it is still open, so the screen is not left blocked.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class CommentErrorListener implements Response.ErrorListener {

	final McPlayNewActivity activity;

	CommentErrorListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Log.d("error:", error.toString());
		if (activity.dialog.isShowing())
			activity.dialog.dismiss();
	}

}
