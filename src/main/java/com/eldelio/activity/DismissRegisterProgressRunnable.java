/*
 * Hides the register screen's progress dialog if it is showing; progressDialog must already be set
 * by ShowRegisterProgressRunnable.
 */
package com.eldelio.activity;

class DismissRegisterProgressRunnable implements Runnable {

    final RegisterActivity activity;

    DismissRegisterProgressRunnable(RegisterActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        if(activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
