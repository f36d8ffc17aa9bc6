package com.eldelio.activity;

import android.content.DialogInterface;

// 重试按钮点击之后的回调
class RetryDialogClickListener
        implements DialogInterface.OnClickListener {

    private final McPlayActivity activity;

    RetryDialogClickListener(McPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Clears playAllowed first, then calls playNextAd and loadFavoriteStatus in that order.
        activity.playAllowed = false;
        activity.playNextAd();
        activity.loadFavoriteStatus();
    }
}
