/*
 * Gives Gson the generic type List<HomeToker> so the toker response parses into a typed list.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeToker;

import java.util.List;

class TokerHomeTypeToken extends TypeToken<List<HomeToker>> {
	final TokerHomeListener parent;
	TokerHomeTypeToken(TokerHomeListener parent){
		this.parent = parent;
	}
}
