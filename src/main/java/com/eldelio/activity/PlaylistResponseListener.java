/*
 * Builds McPlayNewActivity's play queue from a JSON array of extra videos, then starts playback.
 * The type given at construction decides where the main video sits: 1 puts the extras before it, 2
 * after it, and 3 splits them around it. An empty array yields a queue with only the main video,
 * and exceptions are logged and skip playback.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.eldelio.model.HomeVideo;
import com.eldelio.model.VideoAD;

import java.util.List;

import org.json.JSONArray;

class PlaylistResponseListener implements Response.Listener<JSONArray> {

	/**
	 * Placement mode, fixed for each listener instance; only the values 1, 2 and 3 add entries.
	 */
	final int type;

	final McPlayNewActivity activity;

	PlaylistResponseListener(McPlayNewActivity activity, int type) {
		this.activity = activity;
		this.type = type;
	}

	public void handlePlaylist(JSONArray response) {
		try {
			activity.adList.clear();
			if (response.length() == 0) {
				VideoAD vAd = new VideoAD();
				vAd.setDuration(activity.video.getDuration());
				vAd.setPlay_url(activity.video.getPlay_url());
				vAd.setTitle(activity.video.getTitle());
				activity.adList.add(vAd);
			} else {
				// The type token gives Gson the generic List<HomeVideo> type, which a plain class
				// literal cannot express.
				List<HomeVideo> list = activity.gson.fromJson(
						response.toString(),
						new PlaylistTypeToken(this).getType());
				// An empty parsed list, or a type other than 1 to 3, leaves adList empty, yet
				// startPlayback still runs.
				if (list.size() > 0) {
					if (type == 1) {
						for (HomeVideo item : list) {
							// Extra entries copy only duration and URL; the main-video entry also
							// carries its title.
							VideoAD vAd = new VideoAD();
							vAd.setDuration(item.getDuration());
							vAd.setPlay_url(item.getPlay_url());
							activity.adList.add(vAd);
						}
						VideoAD vAd = new VideoAD();
						vAd.setDuration(activity.video.getDuration());
						vAd.setPlay_url(activity.video.getPlay_url());
						vAd.setTitle(activity.video.getTitle());
						activity.adList.add(vAd);
					} else if (type == 2) {
						VideoAD vAd = new VideoAD();
						vAd.setDuration(activity.video.getDuration());
						vAd.setPlay_url(activity.video.getPlay_url());
						vAd.setTitle(activity.video.getTitle());
						activity.adList.add(vAd);
						for (HomeVideo item : list) {
							VideoAD vAd1 = new VideoAD();
							vAd1.setDuration(item.getDuration());
							vAd1.setPlay_url(item.getPlay_url());
							activity.adList.add(vAd1);
						}
					} else if (type == 3) {
						// A single extra under type 3 plays before the main video.
						if (list.size() == 1) {
							VideoAD vAd = new VideoAD();
							vAd.setDuration(list.get(0).getDuration());
							vAd.setPlay_url(list.get(0).getPlay_url());
							activity.adList.add(vAd);
							VideoAD vAd1 = new VideoAD();
							vAd1.setDuration(activity.video.getDuration());
							vAd1.setPlay_url(activity.video.getPlay_url());
							vAd1.setTitle(activity.video.getTitle());
							activity.adList.add(vAd1);
						} else {
							// With size extras, the first size/2 play before the main video and
							// the rest after it, so an odd count puts the larger half after. For
							// example, 5 extras give 2 before, main, 3 after.
							int size = list.size();
							for (int i = 0; i < size / 2; i++) {
								VideoAD vAd = new VideoAD();
								vAd.setDuration(list.get(i).getDuration());
								vAd.setPlay_url(list.get(i).getPlay_url());
								activity.adList.add(vAd);
							}
							VideoAD vAd = new VideoAD();
							vAd.setDuration(activity.video.getDuration());
							vAd.setPlay_url(activity.video.getPlay_url());
							vAd.setTitle(activity.video.getTitle());
							activity.adList.add(vAd);
							for (int i = size / 2; i < size; i++) {
								VideoAD vAd1 = new VideoAD();
								vAd1.setDuration(list.get(i).getDuration());
								vAd1.setPlay_url(list.get(i).getPlay_url());
								activity.adList.add(vAd1);
							}
						}
					}
				}
			}
			// Runs after every queue build that did not throw, including when the queue ends up
			// empty.
			activity.startPlayback();
		} catch (Exception e) {
			Log.d("live_recent", e.toString());
		}
	}

	@Override
	public void onResponse(JSONArray response) {
		handlePlaylist(response);
	}

}
