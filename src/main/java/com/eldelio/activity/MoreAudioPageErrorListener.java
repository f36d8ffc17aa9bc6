/*
 * Volley error callback for MoreAudioActivity2 that only logs under the tag error:; no list,
 * paging or handler state is touched.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoreAudioPageErrorListener implements Response.ErrorListener {
  final MoreAudioActivity2 activity;

  MoreAudioPageErrorListener(MoreAudioActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.d("error:", error.toString());
  }
}
