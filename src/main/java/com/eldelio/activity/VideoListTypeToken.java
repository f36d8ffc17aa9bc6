/*
 * Gson type token for a list of HomeVideo, used by VideoListListener to parse the video list.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

/**
 * Subclassing with a fixed generic argument lets getType() give Gson List<HomeVideo> at run time.
 */
class VideoListTypeToken
        extends
        TypeToken<List<HomeVideo>> {

    private final VideoListListener listener;

    VideoListTypeToken(VideoListListener listener) {
        this.listener = listener;
    }
}
