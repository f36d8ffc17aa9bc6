/*
 * Volley success callback for the logged-in user's history request; onResponse hands the reply to
 * logUserHistory, which only logs.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

// 记录注册用户浏览历史记录的回调
class UserHistoryListener
        implements Response.Listener<JSONObject> {

    private final McPlayActivity activity;

    UserHistoryListener(McPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * The reply body is not read; any successful response is logged the same way.
     */
    public void logUserHistory(JSONObject response) {
        Log.d("history_user", "success");
    }

    @Override
    public void onResponse(JSONObject response) {
        logUserHistory(response);
    }
}
