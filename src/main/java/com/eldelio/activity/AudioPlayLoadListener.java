/*
 * Turns a JSON audio response into a HomeAudio object, stores it on the activity, starts playback
 * from its path URL and then fills and refreshes the screen; any failure along the way is only
 * logged.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.eldelio.model.HomeAudio;

import org.json.JSONObject;

/**
 * 加载音频信息的回调监听
 */
class AudioPlayLoadListener implements Response.Listener<JSONObject> {
    final AudioPlayActivity activity;

    AudioPlayLoadListener(AudioPlayActivity activity) {
        this.activity = activity;
    }

    public void handleAudioResponse(JSONObject jsonObject) {
        try {
            Gson gson = new Gson();
            activity.audio = gson.fromJson(jsonObject.toString(), HomeAudio.class);
            // Playback starts before the views are filled, so if play throws, showAudio and
            // refreshViews are skipped.
            activity.play(activity.audio.getPath_url());
            activity.showAudio(activity.audio);
            activity.refreshViews();
        } catch (Exception e) {
            Log.d("live_recent", e.toString());
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleAudioResponse(response);
    }

}
