/*
 * Volley success callback for a further audio page. It updates totalCount from count, appends
 * parsed HomeAudio items to audioList, advances loadedCount by one pageSize and either sets noMore
 * or stores remainingCount. It then drops any queued 44 and posts a new one carrying the list
 * after 200 ms, so responses arriving close together lead to one handler update.
 */
package com.eldelio.activity;

import android.os.Message;

import com.android.volley.Response;
import com.eldelio.model.HomeAudio;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MoreAudioNextPageListener implements Response.Listener {
  /**
   * Holds only the last message built; each call replaces it.
   */
  private Message message;
  final MoreAudioActivity2 activity;

  MoreAudioNextPageListener(MoreAudioActivity2 activity) {
    this.activity = activity;
  }

  public void handleNextPage(JSONObject response) {
    activity.totalCount = response.optInt("count");
    JSONArray jsonArray = response.optJSONArray("results");
    List<HomeAudio> audios = activity.gson.fromJson(jsonArray.toString(),
        new MoreAudioNextPageTypeToken(this).getType());
    for (int i = 0; i < audios.size(); i++) {
      HomeAudio audio = audios.get(i);
      activity.audioList.add(audio);
    }
    int limit = activity.pageSize;
    int offset = activity.pageSize;
    activity.loadedCount += offset;
    int size = activity.audioList.size();
    // Example: pageSize 10 moves loadedCount from 10 to 20; 25 items gives 25 < 30 and sets
    // noMore, while 30 items stores remainingCount 30 - 20 = 10.
    if (size < limit + activity.loadedCount) {
      activity.noMore = true;
    } else {
      activity.remainingCount = size - activity.loadedCount;
    }
    activity.handler.removeMessages(44);
    // 44 hands the updated list to the handler
    message = activity.handler.obtainMessage();
    message.obj = activity.audioList;
    message.what = 44;
    activity.handler.sendMessageDelayed(message, 200L);
  }

  @Override
  public void onResponse(Object response) {
    handleNextPage((JSONObject) response);
  }
}
