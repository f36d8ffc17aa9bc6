/*
 * Creates and shows a new progress dialog with the register hint text and stores it in
 * activity.progressDialog for DismissRegisterProgressRunnable.
 */
package com.eldelio.activity;

import android.app.ProgressDialog;

import com.eldelio.R;

class ShowRegisterProgressRunnable implements Runnable {

    final RegisterActivity activity;

    ShowRegisterProgressRunnable(RegisterActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity.getString(R.string.register_hint));
        activity.progressDialog.setCanceledOnTouchOutside(false);
        // Neither back nor a tap outside closes it; only a dismiss call does.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}
