package com.eldelio.activity;

import android.content.DialogInterface;

/**
 * Dialog button that asks the info list screen to repeat its request.
 */
class JupshInfoRetryClickListener implements
        DialogInterface.OnClickListener {

    final JupshInfoListActivity activity;

    JupshInfoRetryClickListener(JupshInfoListActivity _activity) {
        activity = _activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.clearAndReload();
    }
}
