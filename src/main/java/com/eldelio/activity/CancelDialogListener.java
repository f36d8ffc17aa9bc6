/*
 * Settings dialog button handler that dismisses the dialog and does nothing else, whichever button
 * was pressed.
 */
package com.eldelio.activity;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    CancelDialogListener(SettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
