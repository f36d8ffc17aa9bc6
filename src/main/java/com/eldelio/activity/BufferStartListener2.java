package com.eldelio.activity;

import android.util.Log;

import cn.com.oblenex.venvy.param.OnJjBufferStartListener;

/**
 * Only logs the value the player reports when buffering starts.
 */
class BufferStartListener2 implements OnJjBufferStartListener {
    final VideoDetailActivity activity;

    BufferStartListener2(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjBufferStartListener(int arg0) {
        Log.e("Video++", "====================缓冲值=====" + arg0);
    }
}
