/*
 * Handles delayed messages for IntegralMallActivity: message 39 writes the current rich value
 * back, reloads the mall data and stops the pull-to-refresh spinner.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

class IntegralMallHandler extends Handler {
    final IntegralMallActivity activity;

    IntegralMallHandler(IntegralMallActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message message) {
        // Only message 39 is acted on; any other what value is ignored.
        switch (message.what) {
            case 39:
                int rich = this.activity.getRich();
                String value = rich + "";
                if (TextUtils.isEmpty(value)) {
                    this.activity.setRich(0);
                } else {
                    this.activity.setRich(rich);
                }

                this.activity.refreshData();
                this.activity.refreshLayout.setRefreshing(false);
        }

    }
}
