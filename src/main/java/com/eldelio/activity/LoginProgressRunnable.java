/*
 * Runnable that builds a new progress dialog for LoginActivity with the uploading text and blocks
 * closing it by back press or outside touch. It shows the dialog and stores it in
 * activity.progressDialog, where LoginDismissRunnable closes it.
 */
package com.eldelio.activity;

import android.app.ProgressDialog;

import com.eldelio.R;

class LoginProgressRunnable implements Runnable {

    final LoginActivity activity;

    LoginProgressRunnable(LoginActivity _activity) {
        activity = _activity;
    }

    @Override
    public void run() {
        // Each run puts a fresh dialog in the field, so an earlier dialog that is still showing
        // can no longer be reached through it.
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity.getString(R.string.uploading));
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}
