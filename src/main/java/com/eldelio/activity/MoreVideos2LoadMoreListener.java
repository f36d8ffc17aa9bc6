/*
 * Decides on each load-more request whether to fetch the next page for the current sort or to
 * stop: once the loaded count reaches the server total, it shows a toast and posts 46 to end the
 * loading state.
 */
package com.eldelio.activity;

import android.widget.Toast;

import com.eldelio.view.RefreshListView;

/**
 * 加载更多视频列表的监听器
 */
class MoreVideos2LoadMoreListener implements RefreshListView.OnRefreshListener {
    final MoreVideosActivity2 activity;

    MoreVideos2LoadMoreListener(MoreVideosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {
        //当加载的视频不少于服务器返回的视频总数时，则服务器视频全部加载完毕，显示没有更多数据；
        if (activity.videos.size() >= activity.totalCount) {
            Toast.makeText(activity, "没有更多数据", Toast.LENGTH_SHORT).show();
            activity.handler.sendEmptyMessage(46);
        } else {
            activity.loadVideos(activity.getSortCode());
        }
    }
}
