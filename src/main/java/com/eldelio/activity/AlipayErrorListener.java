/*
 * Handles Volley request errors for AlipayNowActivity by logging the error text at error level
 * with a fixed prefix; no screen state changes.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class AlipayErrorListener implements Response.ErrorListener {

    final AlipayNowActivity activity;

    AlipayErrorListener(AlipayNowActivity activity) {
        this.activity = activity;
    }

    /**
     * 接收返回报错
     */
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("error", "alipayNow+++error+++" + error.toString());
    }

}
