/*
 * Highlights the tapped tab through the tab adapter's selected position, then passes the same
 * position to the activity's selectTab.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * 切换菜单的点击事件监听器
 * 切换选中的菜单
 */
class MoreVideos2TabClickListener implements AdapterView.OnItemClickListener {
    final MoreVideosActivity2 activity;

    MoreVideos2TabClickListener(MoreVideosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view,
                            int position, long id) {
        activity.tabAdapter.setSelectedPosition(position);
        activity.selectTab(position);

    }
}
