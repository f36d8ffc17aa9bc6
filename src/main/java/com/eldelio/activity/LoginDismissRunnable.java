/*
 * Runnable that dismisses LoginActivity's progress dialog only while it is showing; progressDialog
 * must already be set, as LoginProgressRunnable does.
 */
package com.eldelio.activity;

class LoginDismissRunnable implements Runnable {

    final LoginActivity activity;

    LoginDismissRunnable(LoginActivity _activity) {
        activity = _activity;
    }

    @Override
    public void run() {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
