/*
 * Volley error callback for the AlterMyInfoActivity request: it logs the error text under the tag
 * error: and hands the activity and a fixed message to T.showShort.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.eldelio.utils.T;

class AlterMyInfoErrorListener implements Response.ErrorListener {
  final AlterMyInfoActivity activity;

  AlterMyInfoErrorListener(AlterMyInfoActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Log.d("error:", error.toString());
    T.showShort(activity, "信息保存失败");
  }
}
