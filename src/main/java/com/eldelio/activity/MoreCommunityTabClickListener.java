/*
 * Tab click handler for MoreCommunityActivity: it selects the clicked tab, requests communities
 * for its id, then stores that id as the sort code and redraws the tabs.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

class MoreCommunityTabClickListener implements AdapterView.OnItemClickListener {
  final MoreCommunityActivity activity;

  MoreCommunityTabClickListener(MoreCommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.titleAdapter.setSelectedPosition(position);
    String sortCode = activity.titles.get(position).getId();
    // The load uses the local id, so it does not depend on the sort code being set on the next
    // line.
    activity.loadSortCommunities(sortCode);
    activity.setSortCode(activity.titles.get(position).getId());
    activity.titleAdapter.notifyDataSetChanged();
  }
}
