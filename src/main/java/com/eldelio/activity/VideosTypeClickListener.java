/*
 * Handles a tap on a video category: it records the sort position and code, highlights the cell
 * and loads videos for that category's id.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

class VideosTypeClickListener implements AdapterView.OnItemClickListener {
	final MoreVideosActivity activity;
	VideosTypeClickListener(MoreVideosActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
		activity.setSortPosition(position);
		activity.typeAdapter.setSelectedPosition(position);
		// Saving the sort code lets a pull-to-refresh reload the same category's videos.
		activity.setSortCode(activity.titles.get(position).getId());
		activity.loadVideos(activity.titles.get(position).getId());
		activity.typeAdapter.notifyDataSetChanged();

	}

}
