/*
 * Dialog button listener for JupshInfoListActivity that only closes the dialog and does nothing
 * else.
 */
package com.eldelio.activity;

import android.content.DialogInterface;

class JupshInfoDismissClickListener implements
        DialogInterface.OnClickListener {

    final JupshInfoListActivity activity;

    JupshInfoDismissClickListener(JupshInfoListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
