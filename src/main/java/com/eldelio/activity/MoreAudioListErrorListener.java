package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback: it logs, and 46 ends the load-more state; audioList keeps its previous
 * contents.
 */
class MoreAudioListErrorListener implements Response.ErrorListener {
  final MoreAudioActivity2 activity;

  MoreAudioListErrorListener(MoreAudioActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.d("error:", error.toString());
    activity.handler.sendEmptyMessage(46);
  }
}
