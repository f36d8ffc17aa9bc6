/*
 * Opens WebViewSearchActivity for a tapped tool, passing a source label and the tool's own link as
 * the URL to load.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ToolItemClickListener implements AdapterView.OnItemClickListener {
	final MoreToolsActivity activity;
	ToolItemClickListener(MoreToolsActivity activity){
		this.activity = activity;
	}
	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Intent intent = new Intent(activity, WebViewSearchActivity.class);
		String tool_link = activity.tools.get(position).getLink();
		intent.putExtra("typefrom", "学妹工具");
		// Unlike the toker screen, the link is passed whole with no host prefix added.
		intent.putExtra("url", tool_link);
		activity.startActivity(intent);
	}
}
