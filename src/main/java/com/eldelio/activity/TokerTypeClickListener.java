/*
 * Handles a tap on a toker type: it scrolls to and highlights that cell, loads tokers for the
 * type's id and stores the position.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

class TokerTypeClickListener implements AdapterView.OnItemClickListener {
	final MoreTokerActivity activity;
	TokerTypeClickListener(MoreTokerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.gridView.setSelection(position);
		activity.typeAdapter.setSelectedPosition(position);
		activity.loadTokers(activity.videoTypes.get(position).getId());
		// Stored so a pull-to-refresh reloads this same type.
		activity.setPosition(position);
		activity.typeAdapter.notifyDataSetChanged();
	}
}
