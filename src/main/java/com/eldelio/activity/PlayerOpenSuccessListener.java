/*
 * Player callback for a successful open that takes the placeholder off the video area.
 */
package com.eldelio.activity;

import android.view.View;

import cn.com.oblenex.venvy.param.OnJjOpenSuccessListener;

// 视频开始加载数据成功后的回调
class PlayerOpenSuccessListener
        implements OnJjOpenSuccessListener {

    private final McPlayActivity activity;

    PlayerOpenSuccessListener(McPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjOpenSuccess() {
        // GONE also removes the placeholder from layout, so it no longer takes up space over the
        // player.
        activity.placeholderView.setVisibility(View.GONE);
    }
}
