/*
 * A TypeToken subclass that keeps the List<HomeVideo> type at runtime, letting Gson build
 * HomeVideo items from a load-more page.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

/**
 * 加载更多视频时的TypeToken
 */
class MoreVideos2LoadMoreTypeToken extends TypeToken<List<HomeVideo>> {
    final MoreVideos2LoadMoreResponseListener listener;

    MoreVideos2LoadMoreTypeToken(MoreVideos2LoadMoreResponseListener listener) {
        this.listener = listener;
    }
}
