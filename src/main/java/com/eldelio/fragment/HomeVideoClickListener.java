/*
 * Handles taps on the home video list: after the fragment's login check, the tapped entry's id and
 * the fragment's shared Gson go to the video permission check, which decides what opens next.
 */
package com.eldelio.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.eldelio.model.HomeVideo;
import com.eldelio.utils.MethodPermissionUtils;

class HomeVideoClickListener implements AdapterView.OnItemClickListener{
	final HomeBannerFragment fragment;

	HomeVideoClickListener(HomeBannerFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> list, View view, int position, long id) {
		if (fragment.checkLogin()) {
			MethodPermissionUtils.JudgeVideosPermission(fragment.getActivity(), ((HomeVideo)fragment.videos.get(position)).getId(), fragment.gson);
		}
	}
}
