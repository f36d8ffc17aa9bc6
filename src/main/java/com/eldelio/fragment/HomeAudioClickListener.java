/*
 * Handles taps on the home audio list: after the fragment's login check passes, the tapped entry's
 * id and the fragment's shared Gson go to the audio permission check.
 */
package com.eldelio.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.eldelio.model.HomeAudio;
import com.eldelio.utils.MethodPermissionUtils;

class HomeAudioClickListener implements AdapterView.OnItemClickListener {
	final HomeBannerFragment fragment;

	HomeAudioClickListener(HomeBannerFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> list, View view, int position, long id) {
		if (fragment.checkLogin()) {
			// position indexes fragment.audios directly, so that list must match the adapter's
			// rows.
			String audioId = ((HomeAudio)fragment.audios.get(position)).getId();
			MethodPermissionUtils.JudgeAudiosPermission(fragment.getActivity(), audioId, fragment.gson);
		}
	}
}
