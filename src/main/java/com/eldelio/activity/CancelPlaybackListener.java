/*
 * Negative button of the mobile data dialog; it only dismisses the dialog, so playback stays as it
 * was.
 */
package com.eldelio.activity;

import android.content.DialogInterface;

class CancelPlaybackListener implements DialogInterface.OnClickListener {
    final MobileDataCallback owner;

    CancelPlaybackListener(MobileDataCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
