/*
 * Parses toker types from a JSON array into videoTypes, updates the grid selection, then loads
 * tokers: on the first response for the first type or the intent's come_sort_toker id, afterwards
 * for the stored position.
 */
package com.eldelio.activity;

import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.VideoType;

import java.util.List;

import org.json.JSONArray;

class TokerTypesListener implements Response.Listener<JSONArray> {
	final MoreTokerActivity activity;
	final int position;
	TokerTypesListener(MoreTokerActivity activity,int position){
		this.activity = activity;
		this.position = position;
	}
	public void applyTypes(JSONArray json) {

		try {
			// Parsing runs before videoTypes is cleared, so a Gson failure leaves the old types in
			// place.
			List<VideoType> typeList = activity.gson.fromJson(json.toString(),new TokerTypesTypeToken(this).getType());
			activity.videoTypes.clear();
			for(int i=0;i<typeList.size();i++){
				activity.videoTypes.add(typeList.get(i));
			}
			// 1000 leaves the current selection unchanged
			if(position!=1000){
				activity.typeAdapter.setSelectedPosition(position);
			}
			activity.typeAdapter.notifyDataSetChanged();

			// isFirstLoad marks the first response, which loads the first type or the intent's
			// come_sort_toker id once and then clears the flag.
			if(TextUtils.isEmpty(activity.getIntent().getStringExtra("come_sort_toker")) && activity.isFirstLoad){
				activity.loadTokers(activity.videoTypes.get(0).getId());
				activity.setPosition(0);
				activity.isFirstLoad = false;
			}else if(!TextUtils.isEmpty(activity.getIntent().getStringExtra("come_sort_toker")) && activity.isFirstLoad){
				activity.loadTokers(activity.getIntent().getStringExtra("come_sort_toker"));
				// Here the position comes from the constructor, not from a search for the
				// come_sort_toker id in videoTypes.
				activity.setPosition(position);
				activity.isFirstLoad = false;
			}else{
				// Later responses reload tokers for the type at the stored position; an
				// out-of-range position throws and is caught below.
				activity.loadTokers(activity.videoTypes.get(activity.getPosition()).getId());
			}

		} catch (Exception e) {
			// Any failure, including an empty type list at index 0, is only logged under
			// "live_recent".
			Log.d("live_recent", e.toString());
		}
	}

	@Override
	public void onResponse(JSONArray response) {
		applyTypes(response);
	}
}
