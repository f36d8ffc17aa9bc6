/*
 * Volley success callback that turns a JSON array into HomeAudio objects and refills the
 * activity's audios list. It then posts a what=98 message to the activity's handler, whose 98 case
 * clears isLoading and redraws the audio adapter.
 */
package com.eldelio.activity;

import android.os.Message;
import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.HomeAudio;

import java.util.List;

import org.json.JSONArray;

class AudioListResponseListener
    implements Response.Listener
{

    AudioListResponseListener(MoreAudioActivity moreaudioactivity)
    {
        activity = moreaudioactivity;
    }

    public void handleAudioList(JSONArray jsonarray)
    {
        try
        {
            // The list is cleared before parsing, so a parse failure leaves it empty rather than
            // holding the previous category's audios.
            activity.audios.clear();
            List list = activity.gson.fromJson(jsonarray.toString(), new AudioListTypeToken(this).getType());
            for(int i = 0; i < list.size(); i++)
                activity.audios.add((HomeAudio) list.get(i));

            message = activity.handler.obtainMessage();
            message.obj = activity.audios;
            message.what = 98;
            activity.handler.sendMessageDelayed(message, 0L);
        }
        catch(Exception exception)
        {
            Log.d("error", (new StringBuilder()).append("live_recent").append(exception.toString()).toString());
        }
    }

    public void onResponse(Object obj)
    {
        handleAudioList((JSONArray)obj);
    }

    private Message message;
    final MoreAudioActivity activity;
}
