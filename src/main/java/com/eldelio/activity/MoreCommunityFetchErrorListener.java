/*
 * Volley error callback for MoreCommunityActivity's community fetch; it only logs, so the list
 * already shown stays as it was.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoreCommunityFetchErrorListener implements Response.ErrorListener {
  final MoreCommunityActivity activity;

  MoreCommunityFetchErrorListener(MoreCommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.d("error:", error.toString());
  }
}
