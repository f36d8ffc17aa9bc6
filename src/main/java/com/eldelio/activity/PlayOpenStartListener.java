package com.eldelio.activity;

import android.util.Log;

import cn.com.oblenex.venvy.param.OnJjOpenStartListener;

// 视频开始加载数据时的回调
class PlayOpenStartListener
        implements OnJjOpenStartListener {

    private final McPlayActivity activity;

    PlayOpenStartListener(McPlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the value passed at load start in hintText as it is, and logs it.
     */
    @Override
    public void onJjOpenStart(String fps) {
        activity.hintText.setText(fps);
        Log.e("Video++", "====================视频开始加载数据=====" + fps);
    }
}
