package com.eldelio.fragment;

import com.android.volley.Response;

import org.json.JSONObject;

class HomeDataListener implements Response.Listener {
	final HomeBannerFragment fragment;

	HomeDataListener(HomeBannerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(Object arg0) {
		JSONObject jsonObject = (JSONObject)arg0;
		HomeBannerFragment.parseResponse(fragment, jsonObject);
		fragment.parseBanner(jsonObject);
		fragment.parseLatest(jsonObject);
		fragment.parseVideos(jsonObject);
		fragment.parseAudios(jsonObject);
		fragment.parseTitles(jsonObject);
		fragment.parseCommunity(jsonObject);
		fragment.parseToker(jsonObject);
		fragment.parseOthers(jsonObject);
	}

}
