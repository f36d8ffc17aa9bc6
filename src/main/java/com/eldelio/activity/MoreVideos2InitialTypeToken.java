/*
 * A TypeToken subclass capturing List<HomeVideo>, so Gson builds HomeVideo items when parsing the
 * initial video list.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

/**
 * 自定义Gson的TypeToken
 * 用于初始化视频列表
 */
class MoreVideos2InitialTypeToken extends TypeToken<List<HomeVideo>> {
    final MoreVideos2InitialListener listener;

    MoreVideos2InitialTypeToken(MoreVideos2InitialListener listener) {
        this.listener = listener;
    }


}
