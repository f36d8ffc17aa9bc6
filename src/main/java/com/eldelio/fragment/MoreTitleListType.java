/*
 * TypeToken subclass supplying List<MoreTitle> for Gson when loadTitles parses the response's
 * top-level 'data' array.
 */
package com.eldelio.fragment;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.MoreTitle;

import java.util.List;

class MoreTitleListType extends TypeToken<List<MoreTitle>> {
    final HomeBannerFragment fragment;

    MoreTitleListType(HomeBannerFragment fragment) {
        this.fragment = fragment;
    }
}
