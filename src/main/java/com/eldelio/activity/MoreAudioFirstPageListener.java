/*
 * Volley success callback that replaces the MoreAudioActivity2 list with the first page. It reads
 * count into totalCount, parses results with Gson into HomeAudio items, copies them into
 * audioList, resets loading and loadedCount, and notifies the adapter directly instead of going
 * through the handler.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.model.HomeAudio;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MoreAudioFirstPageListener implements Response.Listener {
  final MoreAudioActivity2 activity;

  MoreAudioFirstPageListener(MoreAudioActivity2 activity) {
    this.activity = activity;
  }

  public void handleFirstPage(JSONObject response) {
    activity.totalCount = response.optInt("count");
    // The response is expected to hold a results array; optJSONArray gives null otherwise and the
    // toString below fails.
    JSONArray jsonArray = response.optJSONArray("results");
    // Clearing first makes the first page replace whatever an earlier tab left in the list.
    activity.audioList.clear();
    List<HomeAudio> audios = activity.gson.fromJson(jsonArray.toString(),
        new MoreAudioFirstPageTypeToken(this).getType());
    for (int i = 0; i < audios.size(); i++) {
      HomeAudio audio = audios.get(i);
      activity.audioList.add(audio);
    }
    activity.loading = false;
    // The first page counts as one page of items, and each next page adds another to loadedCount.
    activity.loadedCount = activity.pageSize;
    activity.audioAdapter.notifyDataSetChanged();
  }

  @Override
  public void onResponse(Object response) {
    // Volley passes the body as Object, and the cast requires the request to deliver a JSONObject.
    handleFirstPage((JSONObject) response);
  }
}
