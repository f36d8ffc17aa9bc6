package com.eldelio.activity;

import android.view.View;

import cn.com.oblenex.venvy.param.OnJjBufferingUpdateListener;

// 缓冲区进度加载的回调
class BufferingUpdateListener
        implements OnJjBufferingUpdateListener {

    private final McPlayActivity activity;

    BufferingUpdateListener(McPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjBufferingUpdate(int buffer) {
        // Updates only while bufferingView is visible. The text comes from videoView's percentage,
        // not the buffer argument.
        if (activity.bufferingView.getVisibility() == View.VISIBLE) {
            // 如果缓冲进度条显示，则进行缓冲进度的刷新
            activity.bufferingText.setText(String.valueOf(activity.videoView.getBufferPercentage()) + "%");
        }
    }
}
