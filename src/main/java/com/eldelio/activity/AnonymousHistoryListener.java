/*
 * Volley success callback for the anonymous browsing-history request; onResponse passes the reply
 * to logAnonymousHistory, which only logs it.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

// 记录匿名用户浏览历史记录的回调
class AnonymousHistoryListener
        implements Response.Listener<JSONObject> {

    private final McPlayActivity activity;

    AnonymousHistoryListener(McPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Only logs a fixed success message; the response body is not read, so any server reply counts
     * as success.
     */
    public void logAnonymousHistory(JSONObject response) {
        Log.d("history_anonymous", "success");
    }

    @Override
    public void onResponse(JSONObject response) {
        logAnonymousHistory(response);
    }
}
