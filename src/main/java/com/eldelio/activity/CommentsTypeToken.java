/*
 * Gson type token for a list of VideoComment, used by CommentsListener to parse the comments
 * array.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.VideoComment;

import java.util.List;

/**
 * Extending TypeToken with a fixed generic argument keeps List<VideoComment> readable at run time
 * through getType().
 */
class CommentsTypeToken
        extends
        TypeToken<List<VideoComment>> {

    private final CommentsListener listener;

    CommentsTypeToken(CommentsListener listener) {
        this.listener = listener;
    }
}
