package com.eldelio.activity;

import android.view.View;
import android.widget.AdapterView;

import com.eldelio.utils.MethodPermissionUtils;

class McListItemClickListener implements AdapterView.OnItemClickListener {

    final McListActivity activity;

    McListItemClickListener(McListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tapped row's video id and the activity's Gson go to the permission check.
        MethodPermissionUtils.JudgeVideosPermission(activity, activity.videoList.get(position).getId(), activity.gson);
    }
}
