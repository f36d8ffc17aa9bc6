/*
 * Volley error callback for MoreAudioActivity2 that only logs under the tag error:; no list,
 * paging or handler state changes.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoreAudioRecentErrorListener implements Response.ErrorListener {
  final MoreAudioActivity2 activity;

  MoreAudioRecentErrorListener(MoreAudioActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.d("error:", error.toString());
  }
}
