/*
 * Volley error callback for McPlayNewActivity requests that logs the error text under the tag
 * "error:" and leaves the activity's state untouched.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class McPlayErrorListener2 implements Response.ErrorListener {

  McPlayErrorListener2(final McPlayNewActivity caller) {
    activity = caller;
  }

  final McPlayNewActivity activity;

  public void onErrorResponse(VolleyError error) {
    Log.d("error:", error.toString());
  }
}
