/*
 * Service connection that, once the service is bound, registers a MobileDataCallback for this
 * activity with the data service so that a switch to mobile data prompts the user.
 */
package com.eldelio.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.eldelio.service.DataServiceBinder;

class VideoDetailServiceConnection implements ServiceConnection {
    final VideoDetailActivity activity;

    VideoDetailServiceConnection(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // The cast needs the service to return a DataServiceBinder; any other binder throws
        // ClassCastException here.
        DataServiceBinder binder = (DataServiceBinder) iBinder;
        binder.getService().addListener(new MobileDataCallback(activity));
    }

    @Override
    public void onServiceDisconnected(ComponentName componentName) {

    }
}
