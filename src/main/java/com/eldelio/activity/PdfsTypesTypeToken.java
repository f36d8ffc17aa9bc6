/*
 * Gives Gson the generic type List<DatasType> so the types response parses into a typed list.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.DatasType;

import java.util.List;

class PdfsTypesTypeToken extends TypeToken<List<DatasType>> {
	final PdfsTypesListener parent;
	PdfsTypesTypeToken(PdfsTypesListener parent){
		this.parent = parent;
	}
}
