/*
 * Lets a bound client fetch this DataService so it can call addListener on it.
 */
package com.eldelio.service;

import android.os.Binder;

/**
 * 针对DataService，提供公用方法
 */
public class DataServiceBinder extends Binder {
    final DataService service;
    public DataServiceBinder(DataService service){
        this.service = service;
    }

    public DataService getService(){
        return service;
    }
}
