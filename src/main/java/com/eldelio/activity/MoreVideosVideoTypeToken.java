/*
 * A TypeToken subclass capturing List<HomeVideo>, so Gson can build HomeVideo items from the video
 * array.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

/**
 * 自定义TypeToken，处理json需要
 */
class MoreVideosVideoTypeToken extends TypeToken<List<HomeVideo>> {
    final MoreVideosVideoListener listener;

    MoreVideosVideoTypeToken(MoreVideosVideoListener listener) {
        this.listener = listener;
    }
}
