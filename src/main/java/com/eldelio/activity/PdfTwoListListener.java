/*
 * Receives a JSON array of Datas items, parses it with Gson, replaces the activity's datas list
 * with the result and refreshes the adapter.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.model.Datas;

import java.util.List;

import org.json.JSONArray;

class PdfTwoListListener implements Response.Listener<JSONArray> {
	final MorePdfTwoListActivity activity;
	PdfTwoListListener(MorePdfTwoListActivity activity){
		this.activity = activity;
	}
	public void applyDatas(JSONArray json) {
		List<Datas> datasList = activity.gson.fromJson(json.toString(),new PdfTwoListTypeToken(this).getType());
		// Clearing happens only after parsing, so a Gson failure throws before the old entries are
		// touched.
		activity.datas.clear();
		for(int i=0;i<datasList.size();i++){
			activity.datas.add(datasList.get(i));
		}
		activity.adapter.notifyDataSetChanged();
	}
	@Override
	public void onResponse(JSONArray response) {
		applyDatas(response);
	}
}
