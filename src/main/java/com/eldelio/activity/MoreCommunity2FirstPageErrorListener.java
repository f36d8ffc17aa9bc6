/*
 * Volley error callback for the first community page of MoreCommunityActivity2; it only logs, so
 * list and paging fields keep their values and no 46 is sent.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class MoreCommunity2FirstPageErrorListener implements Response.ErrorListener {
  final MoreCommunityActivity2 activity;

  MoreCommunity2FirstPageErrorListener(MoreCommunityActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.d("error:", error.toString());
  }
}
