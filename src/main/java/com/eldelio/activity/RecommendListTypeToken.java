/*
 * Subclasses Gson's TypeToken to carry List<HomeVideo>, letting RecommendListListener parse its
 * JSON array into typed video items.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeVideo;

import java.util.List;

class RecommendListTypeToken extends TypeToken<List<HomeVideo>> {

	final RecommendListListener owner;

	RecommendListTypeToken(RecommendListListener owner) {
		super();
		this.owner = owner;
	}

}
