/*
 * Volley error callback tied to an IntergralExchangeNowActivity; it writes the error's text to the
 * debug log under "error:" and changes nothing on screen.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IntergralExchangeNowProductErrorListener implements Response.ErrorListener {

    final IntergralExchangeNowActivity activity;

    IntergralExchangeNowProductErrorListener(IntergralExchangeNowActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
