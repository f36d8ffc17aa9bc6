package com.eldelio.activity;

import android.widget.Toast;

import com.eldelio.view.RefreshListView;

/**
 * Stops paging once the list size reaches the server count kept in totalCount; otherwise it loads
 * more.
 */
class MoreCommunity2LoadMoreListener implements RefreshListView.OnRefreshListener {
  final MoreCommunityActivity2 activity;

  MoreCommunity2LoadMoreListener(MoreCommunityActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    if (activity.communities.size() >= activity.totalCount) {
      Toast.makeText(activity, "没有更多数据", Toast.LENGTH_SHORT).show();
      // 46 ends the load-more state of the list.
      activity.handler.sendEmptyMessage(46);
    } else {
      activity.loadSortCommunities(activity.getSortCode());
    }
  }
}
