/*
 * Runs the delayed pull-to-refresh step for LiveRecentFragment: on message 39 it hides the spinner
 * and then requests the list again, and it ignores any other message.
 */
package com.eldelio.fragment;

import android.os.Handler;
import android.os.Message;

class LiveRecentHandler extends Handler{


    final LiveRecentFragment fragment;

    LiveRecentHandler(LiveRecentFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 39:
                fragment.refreshLayout.setRefreshing(false);
                fragment.loadLiveRecent();
                break;
        }
    }
}
