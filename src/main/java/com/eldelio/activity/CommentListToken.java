/*
 * Gson type token that carries the generic type List<VideoComment>, which a plain class literal
 * cannot express.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.VideoComment;

import java.util.List;

class CommentListToken extends TypeToken<List<VideoComment>> {
    final CommentListListener listener;

    CommentListToken(CommentListListener listener) {
        this.listener = listener;
    }
}
