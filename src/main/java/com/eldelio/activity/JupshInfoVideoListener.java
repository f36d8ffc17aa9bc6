/*
 * Volley success callback for the push video request. It turns the JSON reply into a HomeVideo
 * with a fresh Gson and starts McPlayNewActivity with that video under the bundle key "mc". The
 * click listener's activity serves as the context.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.eldelio.model.HomeVideo;

import org.json.JSONObject;

class JupshInfoVideoListener implements Response.Listener {

    final JupshInfoItemClickListener itemClickListener;
    /**
     * This holds the last parsed video, and each response overwrites it.
     */
    private HomeVideo video;

    JupshInfoVideoListener(JupshInfoItemClickListener _itemClickListener) {
        itemClickListener = _itemClickListener;
    }

    public void playVideo(JSONObject response) {
        Gson gson = new Gson();
        video = gson.fromJson(response.toString(), HomeVideo.class);
        Intent intent = new Intent(itemClickListener.activity,
                McPlayNewActivity.class);
        // If a McPlayNewActivity already runs in the task, CLEAR_TOP removes the activities above
        // it instead of stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        Bundle bundle = new Bundle();
        // putSerializable accepts the video only because HomeVideo implements Serializable.
        bundle.putSerializable("mc", video);
        intent.putExtras(bundle);
        itemClickListener.activity.startActivity(intent);
    }

    @Override
    public void onResponse(Object response) {
        playVideo((JSONObject) response);
    }
}
