/*
 * Creates and shows a fresh progress dialog on the activity each time it runs; neither back nor a
 * touch outside cancels it, so it stays until code dismisses it.
 */
package com.eldelio.activity;

import android.app.ProgressDialog;

import com.eldelio.R;

/**
 * 显示进度环的执行方法
 */
class MyInfoShowProgressRunnable implements Runnable {
    final MyInfoActivity activity;

    MyInfoShowProgressRunnable(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage(activity.getString(R.string.progress_content));
        activity.progressDialog.setCanceledOnTouchOutside(false);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}
