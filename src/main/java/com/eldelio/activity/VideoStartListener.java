/*
 * Player start callback for the video detail screen.
 */
package com.eldelio.activity;

import android.util.Log;

import cn.com.oblenex.venvy.param.OnJjOpenStartListener;

class VideoStartListener implements OnJjOpenStartListener {

    final VideoDetailActivity activity;

    VideoStartListener(VideoDetailActivity act) {
        activity = act;
    }

    /**
     * Shows the player's start message in playCountView and logs it.
     */
    @Override
    public void onJjOpenStart(String msg) {
        activity.playCountView.setText(msg);
        Log.e("Video++",  "====================视频开始加载数据====="+msg);
    }

}
