/*
 * On message 0x27 it reruns the search with the stored keyword and stops the pull-to-refresh
 * spinner; other message codes are ignored.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

class SearchRefreshHandler extends Handler {

    final SearchActivity activity;

    SearchRefreshHandler(SearchActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x27:
                activity.search(activity.keyword);
                activity.refreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }
}
