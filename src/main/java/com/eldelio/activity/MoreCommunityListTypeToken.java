/*
 * Gson type token for List<HomeCommunity>, used by fromJson to parse MoreCommunityActivity's
 * community array.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeCommunity;

import java.util.List;

class MoreCommunityListTypeToken extends TypeToken<List<HomeCommunity>> {
  final MoreCommunityListListener listener;

  MoreCommunityListTypeToken(MoreCommunityListListener listener) {
    this.listener = listener;
  }
}
