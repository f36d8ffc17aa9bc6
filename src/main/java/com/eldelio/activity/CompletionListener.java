/*
 * Player completion callback that moves playback on through the activity's play list.
 */
package com.eldelio.activity;

import cn.com.oblenex.venvy.param.OnJjCompletionListener;

// 视频播放完成之后的回调接口类
class CompletionListener
        implements OnJjCompletionListener {

    private final McPlayActivity activity;

    CompletionListener(McPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjCompletion() {
        // With an empty adList nothing happens on completion; otherwise playNextAd moves to the
        // next entry.
        if (activity.adList.size() > 0) {
            activity.playNextAd();
        }
    }
}
