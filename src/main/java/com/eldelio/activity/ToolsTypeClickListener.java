/*
 * Handles a tap on a tool type: it loads tools for that type's id, scrolls to and highlights the
 * cell, and stores the position.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

class ToolsTypeClickListener implements AdapterView.OnItemClickListener {
	final MoreToolsActivity activity;
	ToolsTypeClickListener(MoreToolsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		activity.loadTools(activity.videoTypes.get(position).getId());
		activity.gridView.setSelection(position);
		activity.typeAdapter.setSelectedPosition(position);
		// The stored position is what the pull-to-refresh handler uses to reload this type.
		activity.setPosition(position);
		activity.typeAdapter.notifyDataSetChanged();
	}
}
