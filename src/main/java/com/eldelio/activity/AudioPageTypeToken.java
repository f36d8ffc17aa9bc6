/*
 * Supplies the List<HomeAudio> type that Gson needs to parse a page's results array; the listener
 * argument is only kept.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeAudio;

import java.util.List;

class AudioPageTypeToken extends TypeToken<List<HomeAudio>> {
	AudioPageTypeToken(AudioPageResponseListener audiopageresponselistener) {
		listener = audiopageresponselistener;
	}

	final AudioPageResponseListener listener;

}
