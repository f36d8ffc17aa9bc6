/*
 * Player buffering callback that writes videoView.getBufferPercentage() into the title view while
 * the buffering view is visible, so 45 becomes "45%".
 */
package com.eldelio.activity;

import android.view.View;

import cn.com.oblenex.venvy.param.OnJjBufferingUpdateListener;

class BufferUpdateListener implements OnJjBufferingUpdateListener {
    final VideoDetailActivity activity;

    BufferUpdateListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjBufferingUpdate(int arg0) {
        if (activity.bufferingView.getVisibility() == View.VISIBLE) {
            activity.playTitleView.setText(String.valueOf(activity.videoView.getBufferPercentage()) + "%");
        }
    }
}
