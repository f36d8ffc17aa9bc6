package com.eldelio.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.eldelio.activity.WebViewSearchActivity;
import com.eldelio.model.HomeToker;

import java.io.Serializable;

class HomeTokerClickListener implements AdapterView.OnItemClickListener {
	final HomeBannerFragment fragment;

	HomeTokerClickListener(HomeBannerFragment fragment) {
		this.fragment = fragment;
	}

	public void onItemClick(AdapterView<?> list, View view, int position, long id) {
		if (fragment.checkLogin()) {
			String url = ((HomeToker)fragment.tokers.get(position)).getPath();
			Intent inte = new Intent(fragment.getActivity(), WebViewSearchActivity.class);
			inte.putExtra("typefrom", "拓客工具");
			inte.putExtra("url", "http://www.media-site.example" + url);
			Bundle data = new Bundle();
			data.putSerializable("xuemeituoke", (Serializable)fragment.tokers.get(position));
			inte.putExtras(data);
			fragment.startActivity(inte);
		}
	}
}
