/*
 * A TypeToken subclass that captures List<MoreTitle>, so Gson knows the element type when parsing
 * the category array.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.MoreTitle;

import java.util.List;

/**
 * 自定义TypeToken,处理json时需要
 */
class MoreVideosTitleTypeToken extends TypeToken<List<MoreTitle>> {
    final MoreVideosTitleListener listener;

    MoreVideosTitleTypeToken(MoreVideosTitleListener listener) {
        this.listener = listener;
    }
}
