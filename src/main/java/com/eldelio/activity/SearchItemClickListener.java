/*
 * Opens a tapped search result by passing its video id to the permission check. The row position
 * indexes activity.videos directly, so the list rows and that list must stay aligned.
 */
package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldelio.model.HomeVideo;
import com.eldelio.utils.MethodPermissionUtils;

class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchActivity activity;

    SearchItemClickListener(SearchActivity act) {
        activity = act;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        MethodPermissionUtils.JudgeVideosPermission(activity, ((HomeVideo) activity.videos.get(i)).getId(), activity.gson);
    }
}
