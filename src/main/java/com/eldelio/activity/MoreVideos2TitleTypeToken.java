/*
 * A TypeToken subclass that keeps List<MoreTitle> at runtime, so Gson builds MoreTitle items for
 * the tab menu.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.MoreTitle;

import java.util.List;

/**
 *获取切换菜单的TypeToken
 */

class MoreVideos2TitleTypeToken extends TypeToken<List<MoreTitle>> {
    final MoreVideos2TitleListener listener;

    MoreVideos2TitleTypeToken(MoreVideos2TitleListener listener) {
        this.listener = listener;
    }
}
