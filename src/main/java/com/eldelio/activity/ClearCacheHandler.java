/*
 * Turns message 0x3E7, which is sent after the image caches are cleared, into a short "done" toast
 * on the settings screen; any other message code is ignored.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class ClearCacheHandler extends Handler {

    final SettingActivity activity;

    ClearCacheHandler(SettingActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0x3E7:
                Toast.makeText(activity, "清除完毕", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }
}
