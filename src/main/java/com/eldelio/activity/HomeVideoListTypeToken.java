/*
 * Captures List<HomeVideo> as a generic type so that Gson can parse search results into a typed
 * list.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

class HomeVideoListTypeToken extends TypeToken<List<HomeVideo>> {

    final SearchResultListener listener;

    HomeVideoListTypeToken(SearchResultListener listener) {
        super();
        this.listener = listener;
    }
}
