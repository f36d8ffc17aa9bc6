/*
 * Handles a tap on a PDF detail row by reading that entry's id and handing it, with the activity
 * and its Gson, to the permission check.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldelio.utils.MethodPermissionUtils;

class PdfsItemClickListener implements AdapterView.OnItemClickListener {
	final MorePdfsActivity activity;
	PdfsItemClickListener(MorePdfsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {

		String pdf_id = activity.details.get(position).getId();
		// Disabling the list before the check stops further item taps from reaching this listener.
		activity.detailListView.setEnabled(false);
		MethodPermissionUtils.JudgePdfsPermission(activity,pdf_id, activity.gson);
	}
}
