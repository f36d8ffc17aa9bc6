package com.eldelio.activity;

import android.content.DialogInterface;

/**
 * Dialog button that deletes all stored messages and reloads the list after 2 seconds.
 */
class JupshInfoClearClickListener implements
        DialogInterface.OnClickListener {

    final JupshInfoListActivity activity;

    JupshInfoClearClickListener(JupshInfoListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearAndReload();
    }
}
