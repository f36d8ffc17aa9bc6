/*
 * Gson type token for List<HomeAudio>, used by fromJson to parse each further page's results.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeAudio;

import java.util.List;

class MoreAudioNextPageTypeToken extends TypeToken<List<HomeAudio>> {
  final MoreAudioNextPageListener listener;

  MoreAudioNextPageTypeToken(MoreAudioNextPageListener listener) {
    this.listener = listener;
  }
}
