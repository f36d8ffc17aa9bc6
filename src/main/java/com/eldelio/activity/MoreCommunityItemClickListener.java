/*
 * Row click handler that opens WebViewSearchActivity for the clicked community, passing its path
 * as url, a fixed typefrom label and the HomeCommunity itself under xuemeishequ.
 */
package com.eldelio.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class MoreCommunityItemClickListener implements AdapterView.OnItemClickListener {
  final MoreCommunityActivity activity;

  MoreCommunityItemClickListener(MoreCommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Intent intent = new Intent(activity, WebViewSearchActivity.class);
    // Here position indexes communities directly, unlike the MoreCommunityActivity2 list, which
    // subtracts one.
    String url = activity.communities.get(position).getPath();
    intent.putExtra("typefrom", "学妹社区");
    intent.putExtra("url", url);
    // This putExtra overload needs HomeCommunity to be Serializable, as the putSerializable call
    // in the other item listener also requires.
    intent.putExtra("xuemeishequ", activity.communities.get(position));
    activity.startActivity(intent);
  }
}
