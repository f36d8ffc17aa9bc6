/*
 * Gson type token for List<MoreTitle>, used by fromJson to parse the community tab titles.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.MoreTitle;

import java.util.List;

class MoreCommunity2TitlesTypeToken extends TypeToken<List<MoreTitle>> {
  final MoreCommunity2TitlesListener listener;

  MoreCommunity2TitlesTypeToken(MoreCommunity2TitlesListener listener) {
    this.listener = listener;
  }
}
