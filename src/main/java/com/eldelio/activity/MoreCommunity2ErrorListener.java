package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback that only logs; no paging state is changed.
 */
class MoreCommunity2ErrorListener implements Response.ErrorListener {
  final MoreCommunityActivity2 activity;

  MoreCommunity2ErrorListener(MoreCommunityActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.d("error:", error.toString());
  }
}
