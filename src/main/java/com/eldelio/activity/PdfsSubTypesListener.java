/*
 * Fills the activity's subTypes from a JSON array of types: it looks for entries whose id matches
 * parentId, builds a DatasType from each object in that entry's next_type array and refreshes
 * subTypeAdapter.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.DatasType;

import org.json.JSONArray;
import org.json.JSONObject;

class PdfsSubTypesListener implements Response.Listener<JSONArray> {
	final MorePdfsActivity activity;
	final String parentId;
	PdfsSubTypesListener(MorePdfsActivity activity,String parentId){
		this.activity = activity;
		this.parentId = parentId;
	}
	public void applySubTypes(JSONArray json) {

		try {
			// Cleared up front, so the list holds only subtypes of matching entries; each match
			// appends its own.
			activity.subTypes.clear();
			JSONArray jsonArray = new JSONArray(json.toString());
			for(int i = 0;i<jsonArray.length();i++){
                // optString yields an empty string for a missing id, so entries without one never
                // match a real parentId.
                if(jsonArray.getJSONObject(i).optString("id").equals(parentId)){
                    // A matching entry without next_type, or a child lacking id or name, throws
                    // and is caught below.
                    JSONArray nextTypes = jsonArray.getJSONObject(i).getJSONArray("next_type");
                    for(int k=0;k<nextTypes.length();k++){
                        JSONObject object = nextTypes.getJSONObject(k);
                        DatasType type = new DatasType();
                        type.setId(object.getString("id"));
                        type.setName(object.getString("name"));
                        activity.subTypes.add(type);
                    }
                    activity.subTypeAdapter.notifyDataSetChanged();
                }
			}
		} catch (Exception e) {
			// Any parse failure is only logged; subTypes keeps whatever was added before the
			// exception.
			Log.e("error", "json解析异常"+e.toString());
		}

	}
	@Override
	public void onResponse(JSONArray response) {
		applySubTypes(response);
	}
}
