package com.eldelio.activity;

import android.content.DialogInterface;

class McPlayNewDialogContinueListener implements DialogInterface.OnClickListener {

    McPlayNewDialogContinueListener(final McPlayNewNetworkListener caller) {
        listener = caller;
    }

    final McPlayNewNetworkListener listener;

    public void onClick(DialogInterface dialog, int which) {
        // on the first play the player is set up, afterwards playback is resumed
        if(listener.activity.adPending) {
            // Cleared before setup, so a later confirmation resumes the existing view instead of
            // building it again.
            listener.activity.adPending = false;
            listener.activity.playNextAd();
            listener.activity.recordHistory();
        } else {
            listener.activity.videoView.start();
        }
    }
}
