/*
 * Captures the generic type List<HomeVideo> so that Gson can build a typed list in
 * VideoListListener.
 */
package com.eldelio.fragment;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

class VideoListTypeToken extends TypeToken<List<HomeVideo>> {
    final VideoListListener listener;

    VideoListTypeToken(VideoListListener listener) {
        this.listener = listener;
    }
}
