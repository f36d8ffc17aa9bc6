package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.HomeTool;

import java.util.List;

import org.json.JSONArray;

class ToolsListener implements Response.Listener<JSONArray> {
	final MoreToolsActivity activity;
	ToolsListener(MoreToolsActivity activity){
		this.activity = activity;
	}
	public void applyTools(JSONArray json) {

		try {
			// Cleared after parsing, so a malformed response leaves the list as it was and the
			// exception is only logged.
			List<HomeTool> toolList = activity.gson.fromJson(json.toString(),new ToolsTypeToken(this).getType());
			activity.tools.clear();
			for(int i=0;i<toolList.size();i++){
				activity.tools.add(toolList.get(i));
			}
			activity.toolAdapter.notifyDataSetChanged();

		} catch (Exception e) {
			Log.d("live_recent", e.toString());
		}
	}
	@Override
	public void onResponse(JSONArray response) {
		applyTools(response);
	}
}
