/*
 * TypeToken subclass giving List<HomeLatest> for the 'cmy' array inside 'latest'; loadLatest tags
 * those items with type 4.
 */
package com.eldelio.fragment;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeLatest;

import java.util.List;

class LatestCommunityListType extends TypeToken<List<HomeLatest>>
{
    final HomeBannerFragment fragment;

    LatestCommunityListType(HomeBannerFragment fragment) {
        this.fragment = fragment;
    }
}
