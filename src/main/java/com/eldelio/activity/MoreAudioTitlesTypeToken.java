/*
 * Gson type token for List<MoreTitle>, used by fromJson to parse the audio tab titles.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.MoreTitle;

import java.util.List;

class MoreAudioTitlesTypeToken extends TypeToken<List<MoreTitle>> {
  final MoreAudioTitlesListener listener;

  MoreAudioTitlesTypeToken(MoreAudioTitlesListener listener) {
    this.listener = listener;
  }
}
