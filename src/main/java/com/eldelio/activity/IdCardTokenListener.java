/*
 * First step of the proof upload chain: given the upload token reply, it uploads the ID photo and
 * hands the same manager and token to IdPhotoUploadHandler for the next upload.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

class IdCardTokenListener implements Response.Listener<JSONObject> {

	final ProveActivity activity;

	IdCardTokenListener(ProveActivity act) {
		activity = act;
	}

	public void uploadIdCard(JSONObject response) {

		try {

			// The key has the form "id_card_<user id>_<millis>", so repeated uploads get distinct
			// keys.
			String key = "id_card_" + activity.user.getId() + "_" + System.currentTimeMillis();

            String token = response.getString("token");

            UploadManager uploadManager = new UploadManager();
            uploadManager.put(activity.idPhotoBuffer.toByteArray(), key, token, new IdPhotoUploadHandler(IdCardTokenListener.this, uploadManager, token), null);

		} catch (Exception e) {
			// A missing "token" or a failure while starting the upload ends the chain here and
			// hides the progress.
			Log.d("video_recent", e.toString());
            activity.hideProgress();
		}

	}

	@Override
	public void onResponse(JSONObject response) {
		uploadIdCard(response);
	}
}
