/*
 * Opens a tapped video through the permission check, passing the video's id and the activity's
 * Gson instance.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldelio.model.HomeVideo;
import com.eldelio.utils.MethodPermissionUtils;

/**
 * 视频列表的点击事件监听器
 */
class MoreVideos2ItemClickListener implements AdapterView.OnItemClickListener {
    final MoreVideosActivity2 activity;

    MoreVideos2ItemClickListener(MoreVideosActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View view,
                            int position, long id) {
        // 判断观看该视频的权限
        MethodPermissionUtils.JudgeVideosPermission(activity, ((HomeVideo) activity.videos.get(position - 1)).getId(), activity.gson);
    }
}
