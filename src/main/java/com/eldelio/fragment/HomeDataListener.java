/*
 * Receives the home page response from a Volley request and hands the same JSONObject to each of
 * the fragment's nine load methods in turn, one per section of the home screen.
 */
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
		// The cast assumes the request returns a JSONObject; any other response type throws
		// ClassCastException here.
		JSONObject jsonObject = (JSONObject)arg0;
		fragment.loadTurnPics(jsonObject);
		fragment.loadClassTypes(jsonObject);
		fragment.loadLatest(jsonObject);
		fragment.loadVideos(jsonObject);
		fragment.loadAudios(jsonObject);
		fragment.loadTitles(jsonObject);
		fragment.loadCommunities(jsonObject);
		fragment.loadTokers(jsonObject);
		fragment.loadTools(jsonObject);
	}

}
