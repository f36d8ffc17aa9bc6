/*
 * Tab click handler for MoreCommunityActivity2: it marks the clicked tab selected, stores that
 * title's id as the sort code, then calls switchTab with the same position, so the sort code is
 * written before switchTab runs.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

class MoreCommunity2TabClickListener implements AdapterView.OnItemClickListener {
  final MoreCommunityActivity2 activity;

  MoreCommunity2TabClickListener(MoreCommunityActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.titleAdapter.setSelectedPosition(position);
    activity.setSortCode(activity.titles.get(position).getId());
    activity.switchTab(position);
  }
}
