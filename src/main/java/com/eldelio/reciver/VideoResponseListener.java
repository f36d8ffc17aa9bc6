package com.eldelio.reciver;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.eldelio.activity.McPlayNewActivity;
import com.eldelio.model.HomeVideo;

import org.json.JSONObject;

/**
 * Volley success callback for the type 1 or 4 video lookup. It turns the returned JSON into a
 * HomeVideo and opens the player with it under the "mc" key.
 */
class VideoResponseListener implements Response.Listener {
    private HomeVideo video;

    final JPushReceiver receiver;
    final Context context;

    VideoResponseListener(JPushReceiver receiver, Context context){
        this.receiver = receiver;
        this.context = context;
    }

    public void playVideo(JSONObject jsonObject) {
        Gson gson = new Gson();
        video = gson.fromJson(jsonObject.toString(), HomeVideo.class);
        Intent intent = new Intent(context,McPlayNewActivity.class);
        // NEW_TASK is required since the context is not an Activity. CLEAR_TOP closes anything
        // above an existing player in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putSerializable("mc", video);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onResponse(Object response) {
        // Assumes the request delivers a JSONObject. Any other type throws ClassCastException.
        playVideo((JSONObject) response);
    }
}
