/*
 * Volley success callback for a further community page. It refreshes totalCount, appends parsed
 * HomeCommunity items, advances offset by 10 and either marks isLastPage or sets limit to the
 * items past offset. The list is then posted as handler message 44 after 200 ms, replacing any
 * pending 44, through the activity.message field shared with the first-page listener.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.model.HomeCommunity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MoreCommunity2NextPageListener implements Response.Listener {
  final MoreCommunityActivity2 activity;

  MoreCommunity2NextPageListener(MoreCommunityActivity2 activity) {
    this.activity = activity;
  }

  public void handleNextPage(JSONObject response) {
    // count is rewritten on every page, so the load-more check compares against the latest server
    // total.
    activity.totalCount = response.optInt("count");
    JSONArray jsonArray = response.optJSONArray("results");
    List<HomeCommunity> communities = activity.gson.fromJson(
        jsonArray.toString(), new MoreCommunity2NextPageTypeToken(this).getType());
    for (int i = 0; i < communities.size(); i++) {
      HomeCommunity community = communities.get(i);
      activity.communities.add(community);
    }
    // Example: offset 10 becomes 20. With 25 items, 25 < 30 sets isLastPage. With 30 items,
    // limit is 30 - 20 = 10.
    int limit = 10;
    int offset = 10;
    activity.offset += offset;
    int size = activity.communities.size();
    if (size < limit + activity.offset) {
      activity.isLastPage = true;
    } else {
      // limit is written only when a full page came back; after a short page it keeps its older
      // value.
      activity.limit = size - activity.offset;
    }
    activity.handler.removeMessages(44);
    activity.message = activity.handler.obtainMessage();
    activity.message.obj = activity.communities;
    activity.message.what = 44;
    activity.handler.sendMessageDelayed(activity.message, 200L);
  }

  @Override
  public void onResponse(Object response) {
    handleNextPage((JSONObject) response);
  }
}
