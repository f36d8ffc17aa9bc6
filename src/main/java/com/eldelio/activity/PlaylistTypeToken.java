/*
 * Subclassing TypeToken captures the generic type List<HomeVideo>, which PlaylistResponseListener
 * passes to Gson to parse the playlist array.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

class PlaylistTypeToken extends TypeToken<List<HomeVideo>> {

	final PlaylistResponseListener owner;

	PlaylistTypeToken(PlaylistResponseListener owner) {
		super();
		this.owner = owner;
	}

}
