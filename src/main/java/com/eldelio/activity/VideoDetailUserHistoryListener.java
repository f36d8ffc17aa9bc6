/*
 * Success callback of the user view history request; it only logs "success" under "history_user"
 * and leaves the response body unread.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

class VideoDetailUserHistoryListener implements Response.Listener<JSONObject> {
    final VideoDetailActivity activity;

    VideoDetailUserHistoryListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    public void logSuccess(JSONObject response) {
        Log.d("history_user", "success");
    }

    @Override
    public void onResponse(JSONObject response) {
        logSuccess(response);
    }
}
