package com.eldelio.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens a community in WebViewSearchActivity, passing both its path and the whole item.
 */
class MoreCommunity2ItemClickListener implements AdapterView.OnItemClickListener {
  final MoreCommunityActivity2 activity;

  MoreCommunity2ItemClickListener(MoreCommunityActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(activity, WebViewSearchActivity.class);
    // list positions are shifted by one against the data list
    String url = activity.communities.get(position - 1).getPath();
    Bundle bundle = new Bundle();
    // The item goes into a Bundle under xuemeishequ.
    bundle.putSerializable("xuemeishequ", activity.communities.get(position - 1));
    intent.putExtra("typefrom", "学妹社区");
    intent.putExtra("url", url);
    intent.putExtras(bundle);
    activity.startActivity(intent);
  }
}
