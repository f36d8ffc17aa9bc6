/*
 * Handles a tap on a top-level PDF type: it marks the cell selected, records the sort position and
 * current id, then shows either the subtype list or the detail list for that type.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

class PdfsTypeClickListener implements AdapterView.OnItemClickListener {
	final MorePdfsActivity activity;
	PdfsTypeClickListener(MorePdfsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.typeGridAdapter.setSelectedPosition(position);
		activity.typeGridAdapter.notifyDataSetChanged();

		// With no types loaded only the highlight changes; nothing is recorded or loaded.
		if (activity.types.size() > 0) {
			activity.setSortPosition(position);
			String pTypeId = activity.types.get(position).getId();
			activity.setCurrentId(pTypeId);
			activity.typeGridAdapter.setSelectedPosition(position);
			activity.typeGridAdapter.notifyDataSetChanged();
			// A type with children shows typeListView and loads its subtypes; one with an empty
			// next_type shows detailListView and loads its details directly.
			if (activity.types.get(position).getNext_type().size() != 0) {
				activity.detailListView.setVisibility(View.GONE);
				activity.typeListView.setVisibility(View.VISIBLE);
				activity.loadSubTypes(activity.types.get(position).getId());
			} else {
				activity.detailListView.setVisibility(View.VISIBLE);
				activity.typeListView.setVisibility(View.GONE);
				activity.gridView.setSelection(position);
				activity.loadDetailsById(activity.types.get(position).getId());
			}
		}
	}
}
