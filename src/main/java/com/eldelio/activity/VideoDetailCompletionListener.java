/*
 * On playback completion, calls playNextAd while adPlaylist is non-empty; with an empty playlist,
 * playback simply stops there.
 */
package com.eldelio.activity;

import cn.com.oblenex.venvy.param.OnJjCompletionListener;

class VideoDetailCompletionListener implements OnJjCompletionListener {
    final VideoDetailActivity activity;

    VideoDetailCompletionListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjCompletion() {
        if (activity.adPlaylist.size() > 0) {
            activity.playNextAd();
        }
    }
}
