/*
 * Volley error callback tied to an IntergalExchangeHistoryActivity; it logs the error at debug
 * level under "error:", with the activity name put in front of the error text, and changes no
 * screen state.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IntergalExchangeHistoryErrorListener implements Response.ErrorListener {

    final IntergalExchangeHistoryActivity activity;

    IntergalExchangeHistoryErrorListener(IntergalExchangeHistoryActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", "IntergalExchangeHistoryActivity" + error.toString());
    }
}
