/*
 * Broadcast receiver that hands every broadcast it gets to onNetStateChanged of the DataService
 * passed in, without reading the intent's action or extras.
 */
package com.eldelio.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 网络变化广播，交给 DataService 处理
 */
public class NetChangeReceiver extends BroadcastReceiver {
    private DataService service;

    public NetChangeReceiver(DataService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.onNetStateChanged();
    }
}
