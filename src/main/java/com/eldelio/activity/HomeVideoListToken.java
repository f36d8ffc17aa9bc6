/*
 * Gson type token for List<HomeVideo>, used to parse the ad list array into typed items.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

class HomeVideoListToken extends TypeToken<List<HomeVideo>> {
    final VideoAdListListener listener;

    HomeVideoListToken(VideoAdListListener listener) {
        this.listener = listener;
    }
}
