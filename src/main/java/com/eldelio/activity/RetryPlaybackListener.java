/*
 * Dialog button that clears the pending-ad flag, plays the next playlist item and records the
 * view; these are the same steps the mobile data confirm takes when an ad is pending.
 */
package com.eldelio.activity;

import android.content.DialogInterface;

class RetryPlaybackListener implements DialogInterface.OnClickListener {
    final VideoDetailActivity activity;

    RetryPlaybackListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.isAdPending = false;
        activity.playNextAd();
        activity.recordView();
    }
}
