package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.HomeToker;

import java.util.List;

import org.json.JSONArray;

class TokerHomeListener implements Response.Listener<JSONArray> {
	final MoreTokerActivity activity;
	TokerHomeListener(MoreTokerActivity activity){
		this.activity = activity;
	}
	public void applyHomeTokers(JSONArray json) {

		try {
			// Cleared after parsing, so a malformed response leaves the list as it was and the
			// exception is only logged.
			List<HomeToker> tokerList = activity.gson.fromJson(json.toString(),new TokerHomeTypeToken(this).getType());
			activity.tokers.clear();
			for(int i=0;i<tokerList.size();i++){
				activity.tokers.add(tokerList.get(i));
			}
			activity.tokerAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			Log.d("live_recent", e.toString());
		}
	}
	@Override
	public void onResponse(JSONArray response) {
		applyHomeTokers(response);
	}
}
