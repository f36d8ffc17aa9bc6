/*
 * Handler for IntergalExchangeHistoryActivity that acts only on message code 39, which reloads the
 * history and then stops the swipe-refresh spinner; any other code is ignored.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

class IntergalExchangeHistoryHandler extends Handler {

    final IntergalExchangeHistoryActivity activity;

    IntergalExchangeHistoryHandler(IntergalExchangeHistoryActivity _activity) {
        activity = _activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 39:
                activity.loadHistory();
                activity.refreshLayout.setRefreshing(false);
                break;
        }
    }

}
