/*
 * On confirm, starts the download thread and turns the same dialog into a progress dialog whose
 * cancel button is wired to UpdateCancelListener.
 */
package com.eldelio.update;

import cn.pedant.SweetAlert.SweetAlertDialog;

class UpdateConfirmListener implements SweetAlertDialog.OnSweetClickListener {
    final AppUpdater updater;

    UpdateConfirmListener(AppUpdater updater) {
        this.updater = updater;
    }

    /**
     * The download starts before the dialog changes, and its content text is cleared here;
     * UpdateHandler fills it later with progress.
     */
    @Override
    public void onClick(SweetAlertDialog dialog) {

        //新线程下载更新包
        updater.startDownload();

        //显示下载中对话框
        dialog.setTitleText(updater.context.getString(2131099886)).setContentText("").setCancelText(updater.context.getString(2131099880)).showCancelButton(true).setCancelClickListener(new UpdateCancelListener(this)).changeAlertType(SweetAlertDialog.PROGRESS_TYPE);
    }
}
