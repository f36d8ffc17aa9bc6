/*
 * Gson type token for List<HomeAudio>, used by fromJson to build a typed list from first-page
 * results.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeAudio;

import java.util.List;

class MoreAudioFirstPageTypeToken extends TypeToken<List<HomeAudio>> {
  final MoreAudioFirstPageListener listener;

  MoreAudioFirstPageTypeToken(MoreAudioFirstPageListener listener) {
    this.listener = listener;
  }
}
