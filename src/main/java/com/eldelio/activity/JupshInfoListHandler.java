/*
 * Handler for JupshInfoListActivity that acts only on message code 39, which reloads the info list
 * and then stops the swipe-refresh spinner; any other code falls to the default and is ignored.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

class JupshInfoListHandler extends Handler {

    final JupshInfoListActivity activity;

    JupshInfoListHandler(JupshInfoListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 39:
                activity.loadInfoList();
                activity.refreshLayout.setRefreshing(false);
                break;
            default:
                break;
        }
    }
}
