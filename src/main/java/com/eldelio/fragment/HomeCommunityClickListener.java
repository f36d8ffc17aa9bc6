package com.eldelio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.eldelio.activity.WebViewSearchActivity;
import com.eldelio.model.HomeCommunity;

import java.io.Serializable;

class HomeCommunityClickListener implements AdapterView.OnItemClickListener {
	final HomeBannerFragment fragment;

	HomeCommunityClickListener(HomeBannerFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> list, View view, int position, long id) {
		if (fragment.checkLogin()) {
			String url = ((HomeCommunity)fragment.communities.get(position)).getPath();
			Intent inte = new Intent(fragment.getActivity(), WebViewSearchActivity.class);
			Bundle data = new Bundle();
			inte.putExtra("typefrom", "学妹社区");
			inte.putExtra("url", url);
			data.putSerializable("xuemeishequ", (Serializable)fragment.communities.get(position));
			inte.putExtras(data);
			fragment.startActivity(inte);
		}
	}
}
