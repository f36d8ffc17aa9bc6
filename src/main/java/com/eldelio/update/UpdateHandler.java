/*
 * Runs on the Looper of the thread that built the AppUpdater and applies DownloadThread's
 * messages. Code 1 writes a label plus updater.progress and "%" into the dialog, code 2 calls
 * installApk, and other codes are ignored.
 */
package com.eldelio.update;

import android.os.Handler;
import android.os.Message;

class UpdateHandler extends Handler {
    final AppUpdater updater;

    UpdateHandler(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 1: {

                //更新进度
                updater.dialog.setContentText(updater.context.getString(2131099706) + updater.progress + "%");

                break;
            }
            case 2:

                //安装文件
                updater.installApk();
                break;
            default:
                break;
        }
    }

}
