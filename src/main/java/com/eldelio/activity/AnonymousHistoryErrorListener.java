/*
 * Volley error callback for the anonymous browsing-history request; it only writes the error's
 * text to the debug log and changes no screen state.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

// 记录匿名用户浏览历史记录的错误回调
class AnonymousHistoryErrorListener
        implements Response.ErrorListener {

    private final McPlayActivity activity;

    AnonymousHistoryErrorListener(McPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("error:", error.toString());
    }
}
