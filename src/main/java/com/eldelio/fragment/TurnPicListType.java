/*
 * TypeToken subclass giving List<TurnPic> for Gson, used by loadTurnPics on the 'scroll' array.
 */
package com.eldelio.fragment;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.TurnPic;

import java.util.List;

class TurnPicListType extends TypeToken<List<TurnPic>> {
    final HomeBannerFragment fragment;

   TurnPicListType(HomeBannerFragment fragment) {
        this.fragment = fragment;
    }
}
