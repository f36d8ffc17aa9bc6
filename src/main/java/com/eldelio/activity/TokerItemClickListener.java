/*
 * Opens WebViewSearchActivity for a tapped toker, passing the whole toker object in a Bundle plus
 * a source label and a URL built from the item's path.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

class TokerItemClickListener implements AdapterView.OnItemClickListener {
	final MoreTokerActivity activity;
	TokerItemClickListener(MoreTokerActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		String path = activity.tokers.get(position).getPath();
		Intent intent = new Intent(activity, WebViewSearchActivity.class);
		Bundle bundle = new Bundle();
		// The full item travels as a Serializable, so HomeToker must stay serializable.
		bundle.putSerializable("xuemeituoke", activity.tokers.get(position));
		intent.putExtras(bundle);
		intent.putExtra("typefrom", "拓客工具");
		// The path is appended directly to the fixed host prefix with no separator added between
		// them.
		intent.putExtra("url", "http://www.sample-site.example" + path);
		activity.startActivity(intent);
	}
}
