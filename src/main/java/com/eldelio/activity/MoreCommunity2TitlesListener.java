package com.eldelio.activity;

import com.android.volley.Response;
import com.google.gson.Gson;
import com.eldelio.model.MoreTitle;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

/**
 * Rebuilds the tabs and resets the paging flags and offset before loading the selected sort.
 */
class MoreCommunity2TitlesListener implements Response.Listener {
  final MoreCommunityActivity2 activity;
  final int position;

  MoreCommunity2TitlesListener(MoreCommunityActivity2 activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public void handleTitles(JSONArray array) {
    activity.titles.clear();
    Gson gson = activity.gson;
    String str = array.toString();
    Type type = new MoreCommunity2TitlesTypeToken(this).getType();
    List<MoreTitle> titles = gson.fromJson(str, type);
    for (int i = 0; i < titles.size(); i++) {
      MoreTitle title = titles.get(i);
      activity.titles.add(title);
    }
    // Both flags are set and offset goes back to 0 before the first load of the new sort.
    activity.useSortFilter = true;
    activity.useOrderFilter = true;
    activity.offset = 0;
    activity.titleAdapter.notifyDataSetChanged();
    activity.titleAdapter.setSelectedPosition(position);
    // position must be within the new titles. Nothing here catches an index past the end.
    activity.setSortCode(activity.titles.get(position).getId());
    List<MoreTitle> titles2 = activity.titles;
    String sortCode = titles2.get(position).getId();
    activity.loadSortCommunities(sortCode);
  }

  @Override
  public void onResponse(Object response) {
    handleTitles((JSONArray) response);
  }
}
