/*
 * Service connection that, once bound, registers a MobileDataWarningCallback for the activity with
 * the bound data service.
 */
package com.eldelio.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.eldelio.service.DataServiceBinder;

// 绑定服务后向服务注册回调
class PlayerServiceConnection
        implements ServiceConnection {

    private final McPlayActivity activity;

    PlayerServiceConnection(McPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // The cast expects the service to return a DataServiceBinder; any other binder throws
        // ClassCastException.
        DataServiceBinder binder = (DataServiceBinder) service;
        // Each connect registers a new callback, and nothing here removes one on disconnect.
        binder.getService().addListener(new MobileDataWarningCallback(activity));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // do nothing
    }
}
