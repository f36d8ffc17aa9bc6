/*
 * Runs MessageCenterFragment's delayed pull-to-refresh: on message 39 it starts a user-info reload
 * and stops the spinner at once, not when the reply arrives.
 */
package com.eldelio.fragment;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler{


    final MessageCenterFragment fragment;
    RefreshHandler(MessageCenterFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what){
            case 39:
                fragment.loadUserInfo();
                fragment.refreshLayout.setRefreshing(false);
                break;
        }


    }
}
