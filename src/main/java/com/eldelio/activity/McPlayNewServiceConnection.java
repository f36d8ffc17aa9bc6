/*
 * Connects McPlayNewActivity to the data service. Once the service is bound, it casts the binder
 * to DataServiceBinder and registers a McPlayNewNetworkListener for the activity with the service.
 * Disconnection does nothing, so no listener is removed here.
 */
package com.eldelio.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.eldelio.service.DataServiceBinder;

class McPlayNewServiceConnection implements ServiceConnection {

	final McPlayNewActivity activity;

	McPlayNewServiceConnection(McPlayNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		// 自定义的网络监听回调
		((DataServiceBinder) binder).getService().addListener(new McPlayNewNetworkListener(
				activity));
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
	}
}
