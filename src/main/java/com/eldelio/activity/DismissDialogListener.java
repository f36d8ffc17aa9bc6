/*
 * Dialog button handler whose only effect is to dismiss the clicked dialog; the activity is not
 * touched.
 */
package com.eldelio.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final VideoDetailActivity activity;

    DismissDialogListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
