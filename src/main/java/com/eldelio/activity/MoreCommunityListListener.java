/*
 * Volley success callback for MoreCommunityActivity that takes a plain JSON array with no count or
 * paging: it clears communities, refills it with the parsed HomeCommunity items and notifies the
 * adapter.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.model.HomeCommunity;

import java.util.List;

import org.json.JSONArray;

class MoreCommunityListListener implements Response.Listener {
  final MoreCommunityActivity activity;

  MoreCommunityListListener(MoreCommunityActivity activity) {
    this.activity = activity;
  }

  public void handleList(JSONArray response) {
    // Clearing before parsing makes each response replace the list, so a tab switch shows only the
    // new sort's items.
    activity.communities.clear();
    List<HomeCommunity> communities = activity.gson.fromJson(
        response.toString(), new MoreCommunityListTypeToken(this).getType());
    for (int i = 0; i < communities.size(); i++) {
      HomeCommunity community = communities.get(i);
      activity.communities.add(community);
    }
    activity.communityAdapter.notifyDataSetChanged();
  }

  @Override
  public void onResponse(Object response) {
    handleList((JSONArray) response);
  }
}
