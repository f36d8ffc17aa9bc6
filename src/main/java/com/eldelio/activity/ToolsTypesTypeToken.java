/*
 * Gives Gson the generic type List<VideoType> so the tool types response parses into a typed list.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.VideoType;

import java.util.List;

class ToolsTypesTypeToken extends TypeToken<List<VideoType>> {
	final ToolsTypesListener parent;
	ToolsTypesTypeToken(ToolsTypesListener parent){
		this.parent = parent;
	}
}
