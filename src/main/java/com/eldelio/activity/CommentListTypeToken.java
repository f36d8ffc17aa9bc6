/*
 * Gives Gson the List<VideoComment> type for parsing comment arrays; the constructor only keeps a
 * reference to the calling listener.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.VideoComment;

import java.util.List;

class CommentListTypeToken extends TypeToken<List<VideoComment>>
{

  CommentListTypeToken(final CommentListResponseListener caller) {
    listener = caller;
  }

  final CommentListResponseListener listener;
}
