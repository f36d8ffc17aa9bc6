/*
 * Negative-button handler for the mobile-data dialog. It only dismisses the dialog, so neither
 * playback nor the ad queue is started.
 */
package com.eldelio.activity;

import android.content.DialogInterface;

class McPlayNewDialogCancelListener implements DialogInterface.OnClickListener {

    McPlayNewDialogCancelListener(final McPlayNewNetworkListener caller) {
        listener = caller;
    }

    final McPlayNewNetworkListener listener;

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
