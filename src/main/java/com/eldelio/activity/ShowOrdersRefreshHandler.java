/*
 * On message 0x27 it reloads the orders and stops the pull-to-refresh spinner; other message codes
 * are ignored.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

class ShowOrdersRefreshHandler extends Handler {

    final ShowOrdersActivity activity;

    ShowOrdersRefreshHandler(ShowOrdersActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x27:
                activity.loadOrders();
                activity.refreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }
}
