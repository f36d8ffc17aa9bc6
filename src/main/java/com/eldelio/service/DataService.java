/*
 * Watches connectivity: onCreate registers a NetChangeReceiver, built with this service, for the
 * system connectivity broadcast and creates the listener list, and onDestroy unregisters the
 * receiver. onNetStateChanged reads the state from NetUtil, saves it in MyApplication, shows a
 * toast and passes the change on to every NetStateListener. Clients reach the service through the
 * DataServiceBinder returned by onBind and register with addListener.
 */
package com.eldelio.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.IBinder;
import android.util.Log;

import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.utils.NetUtil;
import com.eldelio.utils.T;

import java.util.ArrayList;

/**
 * 用于监测网络状态变化
 */
public class DataService extends Service {
    private BroadcastReceiver netChangeReceiver;

    private ArrayList<NetStateListener> listeners;
    /**
     * Only a connected state clears this flag; a no-network state before it leaves the flag set.
     */
    private boolean skipFirst = true;

    /**
     * 网络状态发生改变时调用
     */
    public void onNetStateChanged(){
        int state = NetUtil.getNetState(getApplicationContext());
        MyApplication application = MyApplication.getInstance();
        // The state is saved before any branch, so even the skipped first change updates the
        // application's state.
        application.setNetState(state);

        // 2: 无网络
        if(state == 2){
            T.showShort(this,R.string.no_net);
            for (NetStateListener listener: listeners) {
                listener.onNoNetwork();
            }
        }else{
            // 忽略第一次状态变化
            if(skipFirst){
                skipFirst = false;
                return;
            }
            for (NetStateListener listener: listeners) {
                listener.onNoNetwork();
            }
            switch (state){
                case 0: // 数据网络
                    T.showShort(this,"数据网络");
                    for (NetStateListener listener: listeners) {
                        listener.onMobileConnected();
                    }
                    break;
                case 1: // wifi
                    Log.d("DataService", "wifi");
                    T.showShort(this,"wifi网络");
                    for (NetStateListener listener: listeners) {
                        listener.onWifiConnected();
                    }
                    break;
            }
        }
    }
    /**
     * Null is ignored and duplicates are not checked, so a listener added twice gets each callback
     * twice.
     */
    public void addListener(NetStateListener listener){
        if(listener != null)
            listeners.add(listener);
    }
    @Override
    public IBinder onBind(Intent intent) {
        // Each bind gets a new binder, and every binder points at this one service.
        return new DataServiceBinder(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        netChangeReceiver = new NetChangeReceiver(this);
        registerReceiver(netChangeReceiver,filter);

        // The list is created here, so addListener and onNetStateChanged depend on onCreate having
        // run.
        listeners = new ArrayList<>();
    }

    @Override
    public void onDestroy() {
        if(netChangeReceiver != null){
            unregisterReceiver(netChangeReceiver);
        }
        super.onDestroy();
    }
}
