/*
 * Volley error callback for the community titles request; it only logs, so titles and tabs keep
 * their previous contents.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoreCommunity2TitlesErrorListener implements Response.ErrorListener {
  final MoreCommunityActivity2 activity;

  MoreCommunity2TitlesErrorListener(MoreCommunityActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.d("error:", error.toString());
  }
}
