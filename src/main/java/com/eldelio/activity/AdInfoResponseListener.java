/*
 * Turns an ad-info JSON array into McPlayNewActivity's ordered play queue, then starts playback.
 * handleAdList clears adList and fills it in play order: up to three "b" ads, then the main video,
 * then up to three "a" ads. An ad slot is added only when its duration is nonzero. activity.video
 * must already be set when the response arrives, because every path that reaches startPlayback
 * copies it into the queue.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.VideoAD;

import org.json.JSONArray;
import org.json.JSONObject;

class AdInfoResponseListener implements Response.Listener<JSONArray> {

	final McPlayNewActivity activity;

	AdInfoResponseListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	public void handleAdList(JSONArray response) {
		try {
			activity.adList.clear();
			// An empty array still yields a one-item queue holding just the main video, so
			// startPlayback has something to play.
			if (response.length() == 0) {
				VideoAD video = new VideoAD();
				video.setDuration(activity.video.getDuration());
				video.setPlay_url(activity.video.getPlay_url());
				video.setTitle(activity.video.getTitle());
				activity.adList.add(video);
			} else {
				// Only the first element is read. Without an ad_info object every slot is skipped
				// and the main video plays alone.
				JSONObject jsonObject = response.optJSONObject(0);
				jsonObject = jsonObject == null ? null : jsonObject.optJSONObject("ad_info");
				// Substituting an empty object makes every optInt below return 0 instead of
				// throwing, so no ad slot is added.
				if (jsonObject == null) jsonObject = new JSONObject();
				// optInt gives 0 for a missing or non-numeric key, and 0 means "no ad here".
				// Example: b1_duration 15, b2 and b3 absent, a1_duration 30 gives the queue [b1,
				// main, a1].
				int duration = jsonObject.optInt("b1_duration");
				if (duration != 0) {
					VideoAD ad = new VideoAD();
					ad.setDuration(duration);
					ad.setPlay_url(jsonObject.optString("b1_playurl"));
					activity.adList.add(ad);
				}
				duration = jsonObject.optInt("b2_duration");
				if (duration != 0) {
					VideoAD ad = new VideoAD();
					ad.setDuration(duration);
					ad.setPlay_url(jsonObject.optString("b2_playurl"));
					activity.adList.add(ad);
				}
				duration = jsonObject.optInt("b3_duration");
				if (duration != 0) {
					VideoAD ad = new VideoAD();
					ad.setDuration(duration);
					ad.setPlay_url(jsonObject.optString("b3_playurl"));
					activity.adList.add(ad);
				}
				// Only the main-video entry gets a title; ad entries carry just a duration and a
				// URL.
				VideoAD video = new VideoAD();
				video.setDuration(activity.video.getDuration());
				video.setPlay_url(activity.video.getPlay_url());
				video.setTitle(activity.video.getTitle());
				activity.adList.add(video);
				duration = jsonObject.optInt("a1_duration");
				if (duration != 0) {
					VideoAD ad = new VideoAD();
					ad.setDuration(duration);
					ad.setPlay_url(jsonObject.optString("a1_playurl"));
					activity.adList.add(ad);
				}
				duration = jsonObject.optInt("a2_duration");
				if (duration != 0) {
					VideoAD ad = new VideoAD();
					ad.setDuration(duration);
					ad.setPlay_url(jsonObject.optString("a2_playurl"));
					activity.adList.add(ad);
				}
				duration = jsonObject.optInt("a3_duration");
				if (duration != 0) {
					VideoAD ad = new VideoAD();
					ad.setDuration(duration);
					ad.setPlay_url(jsonObject.optString("a3_playurl"));
					activity.adList.add(ad);
				}
			}
			activity.startPlayback();
		} catch (Exception e) {
			// Any exception, such as one from a null activity.video, is only logged, and
			// startPlayback is skipped with adList possibly half filled.
			Log.d("live_recent", e.toString());
		}

	}

	@Override
	public void onResponse(JSONArray response) {
		handleAdList(response);
	}

}
