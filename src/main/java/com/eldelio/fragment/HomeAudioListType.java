/*
 * TypeToken subclass giving Gson the List<HomeAudio> type that loadAudios needs to parse the
 * 'audio' array.
 */
package com.eldelio.fragment;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeAudio;

import java.util.List;

class HomeAudioListType extends TypeToken<List<HomeAudio>> {
    final HomeBannerFragment fragment;

    HomeAudioListType(HomeBannerFragment fragment) {
        this.fragment = fragment;
    }
}
