/*
 * TypeToken subclass supplying List<HomeTool> for Gson; loadTools parses 'tools' with it and uses
 * the first entry.
 */
package com.eldelio.fragment;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeTool;

import java.util.List;

class HomeToolListType extends TypeToken<List<HomeTool>> {
    final HomeBannerFragment fragment;

    HomeToolListType(HomeBannerFragment fragment) {
        this.fragment = fragment;
    }
}
