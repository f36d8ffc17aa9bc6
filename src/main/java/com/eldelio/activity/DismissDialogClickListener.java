/*
 * Dialog button handler that only closes the dialog it is clicked in.
 */
package com.eldelio.activity;

import android.content.DialogInterface;

class DismissDialogClickListener
        implements DialogInterface.OnClickListener {

    private final McPlayActivity activity;

    DismissDialogClickListener(McPlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Acts on the dialog passed in by the framework, not on any dialog held by the activity.
        dialog.dismiss();
    }
}
