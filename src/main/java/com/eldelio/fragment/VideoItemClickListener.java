/*
 * On a tap, checks login through HomeVideoFragment.isUserLoggedIn. Only when that passes does it
 * hand the tapped video's id and the fragment's Gson to
 * MethodPermissionUtils.JudgeVideosPermission.
 */
package com.eldelio.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.eldelio.utils.MethodPermissionUtils;

class VideoItemClickListener implements AdapterView.OnItemClickListener {
    final HomeVideoFragment fragment;

    VideoItemClickListener(HomeVideoFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fragment.isUserLoggedIn()) {
            MethodPermissionUtils.JudgeVideosPermission(fragment.getActivity(), fragment.videos.get(position).getId(), fragment.gson);
        }

    }
}
