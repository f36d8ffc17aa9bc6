package com.eldelio.activity;

import android.content.DialogInterface;

class McPlayDialogCancelListener implements DialogInterface.OnClickListener {

    McPlayDialogCancelListener(final McPlayNetworkListener caller) {
        listener = caller;
    }

    final McPlayNetworkListener listener;

    /**
     * Only closes the dialog; playback is neither started nor resumed.
     */
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
