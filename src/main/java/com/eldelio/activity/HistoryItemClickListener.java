package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldelio.model.HomeVideo;
import com.eldelio.utils.MethodPermissionUtils;

class HistoryItemClickListener implements android.widget.AdapterView.OnItemClickListener {

    HistoryItemClickListener(final MeHistoryListActivity caller) {
        activity = caller;
    }

    final MeHistoryListActivity activity;

    /**
     * The position indexes historyVideos directly, so the list must match the adapter's rows. Access
     * is then judged by the permission utility using the video id.
     */
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        String videoid = ((HomeVideo) activity.historyVideos.get(position)).getId();
        MethodPermissionUtils.JudgeVideosPermission(activity, videoid, activity.gson);
    }
}
