/*
 * Handler for MoreCommunityActivity that reacts only to message 39; any other code is ignored.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

class MoreCommunityHandler extends Handler {
  final MoreCommunityActivity activity;

  MoreCommunityHandler(MoreCommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    // 39: pull-to-refresh reloads the current sort
    if (message.what == 39) {
      activity.loadSortCommunities(activity.getSortCode());
      // The spinner is stopped right after the request is issued, not when its response arrives.
      activity.refreshLayout.setRefreshing(false);
    }
  }
}
