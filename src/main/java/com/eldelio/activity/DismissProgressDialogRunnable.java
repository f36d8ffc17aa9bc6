/*
 * Closes FindPassActivity's progress dialog if it is showing; progressDialog must already exist,
 * and a repeat run does nothing.
 */
package com.eldelio.activity;

class DismissProgressDialogRunnable implements Runnable {
    final FindPassActivity activity;

    DismissProgressDialogRunnable(FindPassActivity activity) {
        this.activity = activity;
    }

    public void run() {
        if (this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }

    }
}
