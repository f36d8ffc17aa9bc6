/*
 * Hides the proof screen's progress dialog if it is showing; progressDialog must already be set,
 * as ShowProgressRunnable does.
 */
package com.eldelio.activity;

class DismissProgressRunnable implements Runnable {

    final ProveActivity activity;

    DismissProgressRunnable(ProveActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
