/*
 * Gson type token for List<HomeCommunity>, used by fromJson to parse first-page community results.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeCommunity;

import java.util.List;

class MoreCommunity2FirstPageTypeToken extends TypeToken<List<HomeCommunity>> {
  final MoreCommunity2FirstPageListener listener;

  MoreCommunity2FirstPageTypeToken(MoreCommunity2FirstPageListener listener) {
    this.listener = listener;
  }
}
