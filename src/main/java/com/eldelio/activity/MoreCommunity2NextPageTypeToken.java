/*
 * Gson type token for List<HomeCommunity>, used by fromJson to parse further community pages.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeCommunity;

import java.util.List;

class MoreCommunity2NextPageTypeToken extends TypeToken<List<HomeCommunity>> {
  final MoreCommunity2NextPageListener listener;

  MoreCommunity2NextPageTypeToken(MoreCommunity2NextPageListener listener) {
    this.listener = listener;
  }
}
