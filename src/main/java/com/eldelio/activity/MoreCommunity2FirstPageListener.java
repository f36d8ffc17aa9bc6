/*
 * Volley success callback for the first community page of MoreCommunityActivity2. It reads count
 * into totalCount, appends parsed HomeCommunity items to communities and posts that list to the
 * handler as message 44 after 200 ms, where the footer is completed and the adapter notified.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.model.HomeCommunity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class MoreCommunity2FirstPageListener implements Response.Listener {
  final MoreCommunityActivity2 activity;

  MoreCommunity2FirstPageListener(MoreCommunityActivity2 activity) {
    this.activity = activity;
  }

  public void handleFirstPage(JSONObject response) {
    // totalCount holds the server's total count, which load-more compares with the list size.
    activity.totalCount = response.optInt("count");
    JSONArray jsonArray = response.optJSONArray("results");
    List<HomeCommunity> communities = activity.gson.fromJson(
        jsonArray.toString(), new MoreCommunity2FirstPageTypeToken(this).getType());
    // Items are appended without clearing, so anything communities already holds stays in front of
    // them.
    for (int i = 0; i < communities.size(); i++) {
      HomeCommunity community = communities.get(i);
      activity.communities.add(community);
    }
    // Removing a pending 44 first keeps one delayed update in the queue when responses arrive
    // close together; activity.message is shared with the next-page listener.
    activity.handler.removeMessages(44);
    activity.message = activity.handler.obtainMessage();
    activity.message.obj = activity.communities;
    activity.message.what = 44;
    activity.handler.sendMessageDelayed(activity.message, 200L);
  }

  @Override
  public void onResponse(Object response) {
    handleFirstPage((JSONObject) response);
  }
}
