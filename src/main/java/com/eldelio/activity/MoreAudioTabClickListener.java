/*
 * Tab click handler: it marks the clicked tab selected in titleAdapter, stores that title's id as
 * the sort code, then calls switchTab with the same position. The sort code is written before
 * switchTab runs.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

class MoreAudioTabClickListener implements AdapterView.OnItemClickListener {
  final MoreAudioActivity2 activity;

  MoreAudioTabClickListener(MoreAudioActivity2 activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    activity.titleAdapter.setSelectedPosition(position);
    activity.setSortCode(activity.titles.get(position).getId());
    activity.switchTab(position);
  }
}
