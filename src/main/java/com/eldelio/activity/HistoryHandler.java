/*
 * Applies history-list updates when messages arrive. Message 39 clears isLoading, reloads history
 * and ends the pull refresh; 98 and 99 install the delivered list and redraw the adapter.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

import java.util.List;

class HistoryHandler extends Handler {
    HistoryHandler(MeHistoryListActivity mehistorylistactivity) {
        activity = mehistorylistactivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 39:
                activity.isLoading = false;
                activity.loadHistory();
                activity.refreshLayout.setRefreshing(false);
                break;
            // Only 98, posted after a first page, clears isLoading; 99, posted after a further
            // page, leaves it unchanged.
            case 98:
                activity.isLoading = false;
                activity.historyVideos = (List) message.obj;
                activity.historyAdapter.notifyDataSetChanged();
                break;
            case 99:
                activity.historyVideos = (List) message.obj;
                activity.historyAdapter.notifyDataSetChanged();
                break;
        }
    }
    final MeHistoryListActivity activity;
}
