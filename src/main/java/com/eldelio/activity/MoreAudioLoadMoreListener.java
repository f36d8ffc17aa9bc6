package com.eldelio.activity;

import android.widget.Toast;

import com.eldelio.view.RefreshListView;

/**
 * Load-more callback. Paging stops once every item the server counted is already in audioList.
 */
class MoreAudioLoadMoreListener implements RefreshListView.OnRefreshListener {
  final MoreAudioActivity2 activity;

  MoreAudioLoadMoreListener(MoreAudioActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadMore() {
    // Paging ends once the list holds at least totalCount, the server's count field from the last
    // page response (it may shrink between pages).
    if (activity.audioList.size() >= activity.totalCount) {
      Toast.makeText(activity, "没有更多数据", Toast.LENGTH_SHORT).show();
      // 46 ends the load-more state of the list
      activity.handler.sendEmptyMessage(46);
    } else {
      // Otherwise another page for the stored sort code is requested.
      activity.loadAudios(activity.getSortCode());
    }
  }
}
