/*
 * Closes the activity's progress dialog when it is showing; it reads progressDialog, which the
 * show runnable creates.
 */
package com.eldelio.activity;

/**
 * 关闭加载进度环的执行方法
 */
class MyInfoDismissProgressRunnable implements Runnable {
    final MyInfoActivity activity;

    MyInfoDismissProgressRunnable(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
