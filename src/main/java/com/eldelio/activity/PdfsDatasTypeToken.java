/*
 * Gives Gson the generic type List<Datas> so the details response parses into a typed list.
 */
package com.eldelio.activity;

import com.google.gson.reflect.TypeToken;
import com.eldelio.model.Datas;

import java.util.List;

class PdfsDatasTypeToken extends TypeToken<List<Datas>> {
	final PdfsDatasListener parent;
	PdfsDatasTypeToken(PdfsDatasListener parent){
		this.parent = parent;
	}
}
