package com.eldelio.activity;

import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Volley error callback for a further page: no paging state is changed, and 46 ends the load-more
 * state, so the next scroll tries again.
 */
class MoreCommunity2ErrorListener implements Response.ErrorListener {
  final MoreCommunityActivity2 activity;

  MoreCommunity2ErrorListener(MoreCommunityActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.d("error:", error.toString());
    Toast.makeText(activity, "社区列表丢失，请重试", Toast.LENGTH_SHORT).show();
    activity.handler.sendEmptyMessage(46);
  }
}
