/*
 * Applies the more-videos screen's list updates on the handler's thread, choosing by message code;
 * the response and load-more listeners post codes 44 and 46 here instead of touching the list view
 * themselves.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.eldelio.model.HomeVideo;

import java.util.List;

/**
 * 这是跳转到更多视频后的主线程的处理类
 */
class MoreVideos2Handler extends Handler {
    final MoreVideosActivity2 activity;

    MoreVideos2Handler(MoreVideosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 39:

                activity.loadVideos(activity.getSortCode());
                activity.refreshLayout.setRefreshing(false);
                break;
            case 44:
                activity.listView.onRefreshComplete(true);
                // Code 44 messages are built with the activity's own videos list as obj, so this
                // assignment keeps the same list object.
                activity.videos = (List<HomeVideo>) msg.obj;
                activity.listView.setVisibility(View.GONE);
                activity.videoAdapter.notifyDataSetChanged();
                activity.listView.setVisibility(View.VISIBLE);
                break;
            case 46:
                activity.listView.onRefreshComplete(true);
                break;
            default:
                break;
        }
    }

}
