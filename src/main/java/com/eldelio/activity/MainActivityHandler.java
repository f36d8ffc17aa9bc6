/*
 * Handler for MainActivity that sets the activity's isExit flag back to false when message code
 * 111 arrives; any other code is ignored.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

class MainActivityHandler extends Handler {

    final MainActivity activity;

    MainActivityHandler(MainActivity _activity) {
        activity = _activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 111:
                activity.isExit = false;
                break;

            default:
                break;
        }
    }

}
