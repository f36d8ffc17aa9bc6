/*
 * Gson type token for List<HomeCommunity>, used by fromJson to parse refreshed community results.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeCommunity;

import java.util.List;

class MoreCommunity2RefreshTypeToken extends TypeToken<List<HomeCommunity>> {
  final MoreCommunity2RefreshListener listener;

  MoreCommunity2RefreshTypeToken(MoreCommunity2RefreshListener listener) {
    this.listener = listener;
  }
}
