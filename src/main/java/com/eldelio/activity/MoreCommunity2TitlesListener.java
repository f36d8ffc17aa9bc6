/*
 * Volley success callback for the community tab titles: it replaces titles with the parsed
 * MoreTitle list, resets paging for a new tab, selects the tab at the stored position and loads
 * communities for that tab's id.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.model.MoreTitle;

import java.util.List;

import org.json.JSONArray;

class MoreCommunity2TitlesListener implements Response.Listener {
  final MoreCommunityActivity2 activity;
  /**
   * Tab index to select; the get calls below need it to be below the number of titles returned.
   */
  final int position;

  MoreCommunity2TitlesListener(MoreCommunityActivity2 activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public void handleTitles(JSONArray array) {
    activity.titles.clear();
    List<MoreTitle> titles = activity.gson.fromJson(array.toString(),
        new MoreCommunity2TitlesTypeToken(this).getType());
    for (int i = 0; i < titles.size(); i++) {
      MoreTitle title = titles.get(i);
      activity.titles.add(title);
    }
    // isNewTab true, isLastPage true and offset 0 put paging back at the start before the new
    // tab's first load is requested.
    activity.isNewTab = true;
    activity.isLastPage = true;
    activity.offset = 0;
    activity.titleAdapter.notifyDataSetChanged();
    activity.titleAdapter.setSelectedPosition(position);
    activity.setSortCode(activity.titles.get(position).getId());
    activity.loadSortCommunities(activity.titles.get(position).getId());
  }

  @Override
  public void onResponse(Object response) {
    handleTitles((JSONArray) response);
  }
}
