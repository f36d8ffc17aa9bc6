/*
 * Success callback of the anonymous view history request; it only logs "success" under
 * "history_anonymous" and does not read the response body.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;

import org.json.JSONObject;

class VideoDetailAnonymousHistoryListener implements Response.Listener<JSONObject> {
    final VideoDetailActivity activity;

    VideoDetailAnonymousHistoryListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    public void logSuccess(JSONObject response) {
        Log.d("history_anonymous", "success");
    }

    @Override
    public void onResponse(JSONObject response) {
        logSuccess(response);
    }
}
