/*
 * Opens the tapped recommended video. It builds an Intent for McPlayNewActivity carrying the
 * chosen HomeVideo as the serializable extra "mc", starts it, and finishes the current activity so
 * the player screens do not pile up.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class RecommendItemClickListener implements AdapterView.OnItemClickListener {

	final RecommendListListener owner;

	RecommendItemClickListener(RecommendListListener owner) {
		this.owner = owner;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(owner.activity,
				McPlayNewActivity.class);
		Bundle bundle = new Bundle();
		// position indexes relatedVideos directly.
		bundle.putSerializable("mc", owner.activity.relatedVideos.get(position));
		intent.putExtras(bundle);
		owner.activity.startActivity(intent);
		owner.activity.finish();
	}

}
