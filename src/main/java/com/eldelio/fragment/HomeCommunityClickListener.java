/*
 * Opens a tapped community entry in WebViewSearchActivity once the login check passes. The entry's
 * path is the URL, a fixed label goes under "typefrom", and the whole entry is attached as a
 * serializable extra under "xuemeishequ".
 */
package com.eldelio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.eldelio.activity.WebViewSearchActivity;

class HomeCommunityClickListener implements AdapterView.OnItemClickListener {
	final HomeBannerFragment fragment;

	HomeCommunityClickListener(HomeBannerFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> list, View view, int position, long id) {
		if (fragment.checkLogin()) {
			String url = fragment.communities.get(position).getPath();
			Intent intent = new Intent(fragment.getActivity(), WebViewSearchActivity.class);
			Bundle data = new Bundle();
			intent.putExtra("typefrom", "学妹社区");
			// The path is used unchanged, unlike toker entries, which get a host prefix.
			intent.putExtra("url", url);
			data.putSerializable("xuemeishequ", fragment.communities.get(position));
			intent.putExtras(data);
			fragment.startActivity(intent);
		}
	}
}
