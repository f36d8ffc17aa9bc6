/*
 * Gson type token for a list of HomeVideo, used by PlayRecommendListener to parse recommended
 * videos.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

/**
 * The fixed generic argument lets getType() give Gson List<HomeVideo> at run time, which erasure
 * would otherwise remove.
 */
class PlayRecommendTypeToken
        extends
        TypeToken<List<HomeVideo>> {

    private final PlayRecommendListener listener;

    PlayRecommendTypeToken(PlayRecommendListener listener) {
        super();
        this.listener = listener;
    }
}
