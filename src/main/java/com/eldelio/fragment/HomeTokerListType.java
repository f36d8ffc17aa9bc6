/*
 * TypeToken subclass supplying List<HomeToker> for Gson when loadTokers parses the response's
 * 'tkinfo' array.
 */
package com.eldelio.fragment;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeToker;

import java.util.List;

class HomeTokerListType extends TypeToken<List<HomeToker>> {
    final HomeBannerFragment fragment;

    HomeTokerListType(HomeBannerFragment fragment) {
        this.fragment = fragment;
    }
}
