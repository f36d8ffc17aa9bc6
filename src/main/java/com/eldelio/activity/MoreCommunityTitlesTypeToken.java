/*
 * Gson type token for List<MoreTitle>, used by fromJson to parse MoreCommunityActivity's titles.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.MoreTitle;

import java.util.List;

class MoreCommunityTitlesTypeToken extends TypeToken<List<MoreTitle>> {
  final MoreCommunityTitlesListener listener;

  MoreCommunityTitlesTypeToken(MoreCommunityTitlesListener listener) {
    this.listener = listener;
  }
}
