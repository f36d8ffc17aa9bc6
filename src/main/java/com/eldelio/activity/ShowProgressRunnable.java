/*
 * Creates and shows a new progress dialog on the proof screen and stores it in
 * activity.progressDialog, where DismissProgressRunnable finds it.
 */
package com.eldelio.activity;

import android.app.ProgressDialog;

import com.eldelio.R;

class ShowProgressRunnable implements Runnable {

    final ProveActivity activity;

    ShowProgressRunnable(ProveActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity.getString(R.string.loading_hint));
        activity.progressDialog.setCanceledOnTouchOutside(false);
        // Neither back nor a tap outside closes it; only a dismiss call does.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}
