package com.eldelio.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.eldelio.activity.MorePdfsActivity;
import com.eldelio.model.MoreTitle;

class MoreTitleClickListener implements AdapterView.OnItemClickListener {
	final HomeBannerFragment fragment;

	MoreTitleClickListener(HomeBannerFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> list, View view, int position, long id) {
		if (fragment.checkLogin()) {
			Intent inte = new Intent(fragment.getActivity(), MorePdfsActivity.class);
			inte.putExtra("come_sort_data", ((MoreTitle)fragment.titles.get(position)).getId());
			inte.putExtra("come_sort_data_position", position);
			fragment.startActivity(inte);
		}
	}
}
