/*
 * A TypeToken subclass that keeps List<HomeVideo> at runtime, so Gson returns HomeVideo items when
 * parsing refreshed results.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

/**
 * 刷新更多视频列表时使用的TypeToken
 */
class MoreVideos2RefreshTypeToken extends TypeToken<List<HomeVideo>> {
    final MoreVideos2RefreshListener listener;

    MoreVideos2RefreshTypeToken(MoreVideos2RefreshListener listener) {
        this.listener = listener;
    }
}
