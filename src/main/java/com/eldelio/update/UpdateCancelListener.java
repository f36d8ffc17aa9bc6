/*
 * Cancel button of the downloading dialog: sets the updater's cancelled flag, which DownloadThread
 * checks after each chunk, then closes the dialog with its animation.
 */
package com.eldelio.update;

import cn.pedant.SweetAlert.SweetAlertDialog;

class UpdateCancelListener implements SweetAlertDialog.OnSweetClickListener {
    final UpdateConfirmListener confirmListener;

    UpdateCancelListener(UpdateConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {

        confirmListener.updater.cancelled = true;
        dialog.dismissWithAnimation();
    }
}
