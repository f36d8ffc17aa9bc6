/*
 * Volley error callback for MoreCommunityActivity's titles request; it only logs, so no tabs are
 * built and no community load starts.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoreCommunityTitlesErrorListener implements Response.ErrorListener {
  final MoreCommunityActivity activity;

  MoreCommunityTitlesErrorListener(MoreCommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.d("error:", error.toString());
  }
}
