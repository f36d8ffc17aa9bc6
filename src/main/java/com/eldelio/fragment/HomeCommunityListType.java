/*
 * TypeToken subclass supplying List<HomeCommunity> as the target type when loadCommunities parses
 * the 'cmy' array with Gson.
 */
package com.eldelio.fragment;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeCommunity;

import java.util.List;

class HomeCommunityListType extends TypeToken<List<HomeCommunity>> {
    final HomeBannerFragment fragment;

    HomeCommunityListType(HomeBannerFragment fragment) {
        this.fragment = fragment;
    }
}
