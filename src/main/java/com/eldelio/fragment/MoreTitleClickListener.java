/*
 * Opens MorePdfsActivity for a tapped title after the login check. The title's id goes under
 * "come_sort_data" and the tapped position under "come_sort_data_position".
 */
package com.eldelio.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldelio.activity.MorePdfsActivity;

class MoreTitleClickListener implements AdapterView.OnItemClickListener {
	final HomeBannerFragment fragment;

	MoreTitleClickListener(HomeBannerFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> list, View view, int position, long id) {
		if (fragment.checkLogin()) {
			Intent intent = new Intent(fragment.getActivity(), MorePdfsActivity.class);
			intent.putExtra("come_sort_data", fragment.titles.get(position).getId());
			// The raw position is sent, so it refers to the order of fragment.titles as currently
			// loaded.
			intent.putExtra("come_sort_data_position", position);
			fragment.startActivity(intent);
		}
	}
}
