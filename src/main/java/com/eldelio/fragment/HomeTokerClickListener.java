/*
 * Opens a tapped toker entry in WebViewSearchActivity after the login check. The URL is a fixed
 * host prefix plus the entry's path, and the entry itself is attached under "xuemeituoke".
 */
package com.eldelio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.eldelio.activity.WebViewSearchActivity;

class HomeTokerClickListener implements AdapterView.OnItemClickListener {
	final HomeBannerFragment fragment;

	HomeTokerClickListener(HomeBannerFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> list, View view, int position, long id) {
		if (fragment.checkLogin()) {
			String url = fragment.tokers.get(position).getPath();
			Intent intent = new Intent(fragment.getActivity(), WebViewSearchActivity.class);
			intent.putExtra("typefrom", "拓客工具");
			// Plain concatenation adds no separator, so the stored path needs its own leading
			// slash for a well-formed URL.
			intent.putExtra("url", "http://www.media-site.example" + url);
			Bundle data = new Bundle();
			data.putSerializable("xuemeituoke", fragment.tokers.get(position));
			intent.putExtras(data);
			fragment.startActivity(intent);
		}
	}
}
