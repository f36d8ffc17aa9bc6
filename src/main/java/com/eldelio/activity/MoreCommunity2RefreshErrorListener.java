/*
 * Volley error callback for the community refresh request; it only logs, so the list on screen and
 * the paging fields stay as they were.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoreCommunity2RefreshErrorListener implements Response.ErrorListener {
  final MoreCommunityActivity2 activity;

  MoreCommunity2RefreshErrorListener(MoreCommunityActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.d("error:", error.toString());
  }
}
