/*
 * Hands a tapped video's id, the activity and its Gson to
 * MethodPermissionUtils.JudgeVideosPermission; everything after the tap is left to that call.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldelio.utils.MethodPermissionUtils;

class VideosItemClickListener implements AdapterView.OnItemClickListener {
	final MoreVideosActivity activity;
	VideosItemClickListener(MoreVideosActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
		// The position indexes videos directly, so the adapter must list videos in that order.
		MethodPermissionUtils.JudgeVideosPermission(activity,activity.videos.get(position).getId(),activity.gson);
	}

}
