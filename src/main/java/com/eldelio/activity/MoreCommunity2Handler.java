/*
 * Turns message codes from the MoreCommunityActivity2 listeners into UI work: 39 reloads the
 * current sort and stops the swipe spinner, 44 completes the list footer, takes the posted list
 * and notifies the adapter, 46 only completes the footer.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

import com.eldelio.model.HomeCommunity;

import java.util.List;

class MoreCommunity2Handler extends Handler {
  final MoreCommunityActivity2 activity;

  MoreCommunity2Handler(MoreCommunityActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    // Codes other than 39, 44 and 46 are ignored.
    switch (message.what) {
      // pull-to-refresh
      case 39:
        activity.loadSortCommunities(activity.getSortCode());
        activity.refreshLayout.setRefreshing(false);
        break;
      // a further page was loaded
      case 44:
        activity.listView.onRefreshComplete(true);
        // Unchecked cast; the listeners shown put activity.communities itself into obj, so this
        // assignment keeps the same list object.
        List<HomeCommunity> communities = (List<HomeCommunity>) message.obj;
        activity.communities = communities;
        activity.communityAdapter.notifyDataSetChanged();
        break;
      // nothing more to load
      case 46:
        activity.listView.onRefreshComplete(true);
        break;
    }
  }
}
