/*
 * Volley error callback tied to an IntergalExchangeDetailActivity; it logs the error at debug
 * level under "error:", with the activity name put in front of the error text, and changes no
 * screen state.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IntergalExchangeDetailErrorListener implements Response.ErrorListener {

    final IntergalExchangeDetailActivity activity;

    IntergalExchangeDetailErrorListener(IntergalExchangeDetailActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", "IntergalExchangeDetailActivity" + error.toString());
    }
}
