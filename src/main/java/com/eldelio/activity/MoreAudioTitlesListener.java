/*
 * Volley success callback for the audio tab titles: it parses the array into MoreTitle items,
 * replaces titles, refreshes the tabs, selects the tab at the position given at construction,
 * stores its id as the sort code and starts loadAudios for it.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.MoreTitle;

import java.util.List;

import org.json.JSONArray;

class MoreAudioTitlesListener implements Response.Listener {
  final MoreAudioActivity2 activity;
  /**
   * Index of the tab to select once titles arrive; it must be below the number of titles returned.
   */
  final int position;

  MoreAudioTitlesListener(MoreAudioActivity2 activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  /**
   * Any failure is only logged. Titles are cleared after parsing, so the tabs stay as they were if
   * parsing fails.
   */
  public void handleTitles(JSONArray array) {
    try {
      List<MoreTitle> titles = activity.gson.fromJson(array.toString(),
          new MoreAudioTitlesTypeToken(this).getType());
      activity.titles.clear();
      for (int i = 0; i < titles.size(); i++) {
        MoreTitle title = titles.get(i);
        activity.titles.add(title);
      }
      activity.titleAdapter.notifyDataSetChanged();
      activity.titleAdapter.setSelectedPosition(position);
      // If position is past the end, get throws here and the catch only logs it, after titles were
      // already replaced and redrawn.
      activity.setSortCode(activity.titles.get(position).getId());
      activity.loadAudios(activity.titles.get(position).getId());
    } catch (Exception e) {
      Log.d("live_recent", e.toString());
    }
  }

  @Override
  public void onResponse(Object response) {
    // The cast requires the request to deliver a JSONArray.
    handleTitles((JSONArray) response);
  }
}
