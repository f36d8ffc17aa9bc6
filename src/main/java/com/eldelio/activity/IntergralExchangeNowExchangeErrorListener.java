/*
 * Volley error callback tied to an IntergralExchangeNowActivity; it logs one fixed message at
 * error level, ignores the VolleyError's contents and shows nothing to the user.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class IntergralExchangeNowExchangeErrorListener implements Response.ErrorListener {

    final IntergralExchangeNowActivity activity;

    IntergralExchangeNowExchangeErrorListener(IntergralExchangeNowActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("error", "IntergalExchangeDetailActivity的POST错误");
    }
}
