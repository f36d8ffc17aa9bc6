package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import java.io.Serializable;

class TokerItemClickListener implements AdapterView.OnItemClickListener {
	final MoreTokerActivity activity;
	TokerItemClickListener(MoreTokerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// The path is relative and is appended to the site base to form the page url.
		String url = activity.tokers.get(position).getPath();
		Intent WebvIntent = new Intent(activity, WebViewSearchActivity.class);
		Bundle bundle = new Bundle();
		// The whole item is also passed under "xuemeituoke" next to the url.
		bundle.putSerializable("xuemeituoke", (Serializable) activity.tokers.get(position));
		WebvIntent.putExtras(bundle);
		WebvIntent.putExtra("typefrom", "拓客工具");
		WebvIntent.putExtra("url", "http://www.sample-site.example" + url);
		activity.startActivity(WebvIntent);
	}
}
