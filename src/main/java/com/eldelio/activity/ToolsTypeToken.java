/*
 * Gives Gson the generic type List<HomeTool> so the tools response parses into a typed list.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.HomeTool;

import java.util.List;

class ToolsTypeToken extends TypeToken<List<HomeTool>> {
	final ToolsListener parent;
	ToolsTypeToken(ToolsListener parent){
		this.parent = parent;
	}
}
