/*
 * Player callback for the start of buffering, used only to log the buffer value it receives.
 */
package com.eldelio.activity;

import android.util.Log;

import cn.com.oblenex.venvy.param.OnJjBufferStartListener;

// 缓冲区进度开始加载数据时的回调
class BufferStartListener
        implements OnJjBufferStartListener {

    private final McPlayActivity activity;

    BufferStartListener(McPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjBufferStartListener(int buffer) {
        // Logged at error level so the value appears under default log filters; no view or field
        // on the activity is touched.
        Log.e("Video++", "====================缓冲值=====" + buffer);
    }
}
