/*
 * Callbacks DataService calls on each registered listener when connectivity changes.
 */
package com.eldelio.service;

/**
 * DataService 的监听器，用于监听到网络状态改变之后,通知相应的类
 */
public interface NetStateListener {

    void onNoNetwork();

    void onMobileConnected();

    void onWifiConnected();
}
