/*
 * Positive button of the mobile data dialog; with an ad pending it plays the next playlist item
 * and records the view, and otherwise it resumes the video view.
 */
package com.eldelio.activity;

import android.content.DialogInterface;

class ConfirmPlaybackListener implements DialogInterface.OnClickListener {
    final MobileDataCallback owner;

    ConfirmPlaybackListener(MobileDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (owner.activity.isAdPending) {
            // Clearing the flag first means a later confirm just resumes the player unless
            // something sets the flag again.
            owner.activity.isAdPending = false;
            owner.activity.playNextAd();
            owner.activity.recordView();
        } else {
            owner.activity.videoView.start();
        }
    }
}
