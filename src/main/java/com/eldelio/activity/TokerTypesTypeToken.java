/*
 * Gives Gson the generic type List<VideoType> so the toker types response parses into a typed
 * list.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.VideoType;

import java.util.List;

class TokerTypesTypeToken extends TypeToken<List<VideoType>> {
	final TokerTypesListener parent;
	TokerTypesTypeToken(TokerTypesListener parent){
		this.parent = parent;
	}
}
