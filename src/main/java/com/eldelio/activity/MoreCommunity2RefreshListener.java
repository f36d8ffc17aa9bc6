/*
 * Volley success callback that replaces the community list on refresh: it stores count, clears
 * communities, fills it from the parsed results, clears isNewTab, sets offset to 10 and notifies
 * the adapter directly, without a handler message.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.model.HomeCommunity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MoreCommunity2RefreshListener implements Response.Listener {
  final MoreCommunityActivity2 activity;

  MoreCommunity2RefreshListener(MoreCommunityActivity2 activity) {
    this.activity = activity;
  }

  public void handleRefresh(JSONObject response) {
    JSONArray jsonArray = response.optJSONArray("results");
    // totalCount takes the server total, and optInt gives 0 if count is missing.
    activity.totalCount = response.optInt("count");
    // The clear comes before parsing, so the refreshed items replace the old ones rather than
    // adding to them.
    activity.communities.clear();
    List<HomeCommunity> communities = activity.gson.fromJson(
        jsonArray.toString(), new MoreCommunity2RefreshTypeToken(this).getType());
    for (int i = 0; i < communities.size(); i++) {
      HomeCommunity community = communities.get(i);
      activity.communities.add(community);
    }
    activity.isNewTab = false;
    // Offset 10 counts the refreshed list as one page, so the next-page listener's first step
    // moves it to 20.
    activity.offset = 10;
    activity.communityAdapter.notifyDataSetChanged();
  }

  @Override
  public void onResponse(Object response) {
    handleRefresh((JSONObject) response);
  }
}
