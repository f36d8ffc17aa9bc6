/*
 * Creates a fresh progress dialog for FindPassActivity, stores it in activity.progressDialog and
 * shows it. Back press and outside touches cannot cancel it, so it stays up until code dismisses
 * it, as DismissProgressDialogRunnable does.
 */
package com.eldelio.activity;

import android.app.ProgressDialog;

import com.eldelio.R;

class ShowProgressDialogRunnable implements Runnable {
    final FindPassActivity activity;

    ShowProgressDialogRunnable(FindPassActivity activity) {
        this.activity = activity;
    }

    public void run() {
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage(this.activity.getString(R.string.string_dialog_tips));
        this.activity.progressDialog.setCanceledOnTouchOutside(false);
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
    }
}
