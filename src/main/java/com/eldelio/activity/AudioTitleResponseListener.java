/*
 * Fills the activity's titles from a JSON array, applies the preselected position passed in as
 * sortId, and redraws the title adapter. It then starts loading audios for one category.
 */
package com.eldelio.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.MoreTitle;

import java.util.List;

import org.json.JSONArray;

class AudioTitleResponseListener
    implements Response.Listener
{

    AudioTitleResponseListener(MoreAudioActivity moreaudioactivity, int sortId)
    {
        activity = moreaudioactivity;
        this.sortId = sortId;
    }

    public void handleTitles(JSONArray jsonarray)
    {
        try
        {
            // Titles are cleared first, so a parse failure leaves the title list empty.
            activity.titles.clear();
            List list = activity.gson.fromJson(jsonarray.toString(), new TitleListTypeToken(this).getType());
            for(int i = 0; i < list.size(); i++)
                activity.titles.add((MoreTitle) list.get(i));

            // 1000 means no category is preselected
            if(sortId != 1000)
                activity.titleAdapter.setSelectedPosition(sortId);
            activity.titleAdapter.notifyDataSetChanged();
            // An empty or missing "come_sort_audio" extra falls back to the first title's id. With
            // no titles, get(0) throws and the catch only logs, so no audio load starts.
            if(TextUtils.isEmpty(activity.getIntent().getStringExtra("come_sort_audio")))
                activity.loadAudios(activity.titles.get(0).getId());
            else
                activity.loadAudios(activity.getIntent().getStringExtra("come_sort_audio"));
        }
        catch(Exception exception)
        {
            Log.d("live_recent", exception.toString());
        }
    }

    public void onResponse(Object obj)
    {
        handleTitles((JSONArray)obj);
    }

    final MoreAudioActivity activity;
    final int sortId;
}
