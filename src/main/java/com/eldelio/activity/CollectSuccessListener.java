/*
 * Success callback of the collect request that treats any response as success: it marks
 * activity.video collected, swaps the collect button to a fixed image resource id and shows a long
 * toast saying collecting succeeded.
 */
package com.eldelio.activity;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONObject;

class CollectSuccessListener implements Response.Listener<JSONObject> {
    final VideoDetailActivity activity;

    CollectSuccessListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    public void markCollected(JSONObject response) {
        activity.video.setCollection(true);
        activity.collectButton.setImageResource(2130903042);
        Toast.makeText(activity.getApplicationContext(), "收藏成功", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(JSONObject response) {
        markCollected(response);
    }
}
