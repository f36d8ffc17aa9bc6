/*
 * Buffer-start callback of the player that only logs the value it receives at error level; it
 * changes no view or playback state.
 */
package com.eldelio.activity;

import android.util.Log;

import cn.com.oblenex.venvy.param.OnJjBufferStartListener;

class VideoDetailBufferStartListener implements OnJjBufferStartListener {
    final VideoDetailActivity activity;

    VideoDetailBufferStartListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjBufferStartListener(int arg0) {
        Log.e("Video++", "====================缓冲值=====" + arg0);
    }
}
