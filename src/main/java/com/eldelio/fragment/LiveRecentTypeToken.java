/*
 * Gson type token for List<ClassType>, which gives LiveRecentListener the generic element type it
 * needs to parse the reply array.
 */
package com.eldelio.fragment;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.ClassType;

import java.util.List;

class LiveRecentTypeToken extends TypeToken<List<ClassType>> {
    final LiveRecentListener listener;
    LiveRecentTypeToken(LiveRecentListener listener){
        this.listener=listener;
    }



}
