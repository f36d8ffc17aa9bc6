/*
 * Volley success callback for MoreCommunityActivity's titles: it replaces titles with the parsed
 * list, selects the stored position, redraws the tabs and loads communities either for the
 * come_sort_community extra from the launching intent or, when that is empty, for the first title.
 */
package com.eldelio.activity;

import android.text.TextUtils;

import com.android.volley.Response;
import com.eldelio.model.MoreTitle;

import java.util.List;

import org.json.JSONArray;

class MoreCommunityTitlesListener implements Response.Listener {
  final MoreCommunityActivity activity;
  final int position;

  MoreCommunityTitlesListener(MoreCommunityActivity activity, int position) {
    this.activity = activity;
    this.position = position;
  }

  public void handleTitles(JSONArray array) {
    activity.titles.clear();
    List<MoreTitle> titles = activity.gson.fromJson(array.toString(),
        new MoreCommunityTitlesTypeToken(this).getType());
    for (int i = 0; i < titles.size(); i++) {
      MoreTitle title = titles.get(i);
      activity.titles.add(title);
    }
    // The highlighted position comes from the constructor and is not matched against
    // come_sort_community, so the highlighted tab and the loaded sort are set independently.
    activity.titleAdapter.setSelectedPosition(position);
    activity.titleAdapter.notifyDataSetChanged();
    String sortCommunity = activity.getIntent().getStringExtra("come_sort_community");
    // without a sort passed in, the first title is loaded
    if (TextUtils.isEmpty(sortCommunity)) {
      // This branch needs at least one title; an empty array makes get(0) throw.
      activity.loadSortCommunities(activity.titles.get(0).getId());
      return;
    }

    activity.loadSortCommunities(activity.getIntent().getStringExtra("come_sort_community"));
  }

  @Override
  public void onResponse(Object response) {
    handleTitles((JSONArray) response);
  }
}
