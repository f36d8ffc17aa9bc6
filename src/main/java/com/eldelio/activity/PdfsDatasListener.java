/*
 * Receives a JSON array of Datas items for the detail list, parses it with Gson, replaces the
 * activity's details with the result and refreshes detailAdapter.
 */
package com.eldelio.activity;

import com.android.volley.Response;
import com.eldelio.model.Datas;

import java.util.List;

import org.json.JSONArray;

class PdfsDatasListener implements Response.Listener<JSONArray> {
	final MorePdfsActivity activity;
	PdfsDatasListener(MorePdfsActivity activity){
		this.activity = activity;
	}
	public void applyDatas(JSONArray json) {
		List<Datas> datasList = activity.gson.fromJson(json.toString(),new PdfsDatasTypeToken(this).getType());
		// Parsing runs first, so a Gson failure throws before the current details are cleared.
		activity.details.clear();
		for(int i=0;i<datasList.size();i++){
			activity.details.add(datasList.get(i));
		}
		activity.detailAdapter.notifyDataSetChanged();
	}
	@Override
	public void onResponse(JSONArray response) {
		applyDatas(response);
	}
}
