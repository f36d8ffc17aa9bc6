/*
 * Sorts the active network into mobile data 0, Wi-Fi 1 or none 2.
 */
package com.eldelio.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class NetUtil {

    /**
     * @return 0 数据网络，1 wifi，2 无网络
     */
    public static int getNetState(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // A network that exists but is not connected counts as none.
        if (info == null || !info.isConnected()) {
            return 2;
        }
        // Any connected type other than Wi-Fi, Ethernet included, reports 0.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? 1 : 0;
    }
}
