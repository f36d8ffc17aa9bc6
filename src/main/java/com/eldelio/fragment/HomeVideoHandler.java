/*
 * Handles message 39, which HomeVideoFragment.onRefresh posts after a 2-second delay: it reloads
 * the video list and stops the refresh spinner.
 */
package com.eldelio.fragment;

import android.os.Handler;
import android.os.Message;

class HomeVideoHandler extends Handler {
    final HomeVideoFragment fragment;

    HomeVideoHandler(HomeVideoFragment fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 39:
                fragment.loadVideos();
                fragment.refreshLayout.setRefreshing(false);
        }
    }
}
