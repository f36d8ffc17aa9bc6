/*
 * TypeToken subclass supplying List<HomeVideo> for Gson when loadVideos parses the response's
 * 'video' array.
 */
package com.eldelio.fragment;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

class HomeVideoListType extends TypeToken<List<HomeVideo>> {
    final HomeBannerFragment fragment;

    HomeVideoListType(HomeBannerFragment fragment) {
        this.fragment = fragment;
    }
}
