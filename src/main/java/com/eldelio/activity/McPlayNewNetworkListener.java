/*
 * Reacts to network changes for McPlayNewActivity. On a mobile connection it shows a prompt
 * dialog: the positive button runs McPlayNewDialogContinueListener and the negative button runs
 * McPlayNewDialogCancelListener. Wifi and no-network events do nothing.
 */
package com.eldelio.activity;

import android.app.AlertDialog;

import com.eldelio.service.NetStateListener;

public class McPlayNewNetworkListener implements NetStateListener {
    public McPlayNewNetworkListener(McPlayNewActivity mcplaynewactivity) {
        activity = mcplaynewactivity;
    }

    @Override
    public void onMobileConnected() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("\u63D0\u793A");
        builder.setMessage("\u5F53\u524D\u8FDE\u63A5\u4E3A\u6570\u636E\u6D41\u91CF\uFF0C\u662F\u5426\u7EE7\u7EED\u4F7F\u7528\u6570\u636E\u6D41\u91CF\u64AD\u653E\uFF1F");
        builder.setPositiveButton("\u7EE7\u7EED", new McPlayNewDialogContinueListener(this)).setNegativeButton("\u53D6\u6D88", new McPlayNewDialogCancelListener(this));
        AlertDialog alertdialog = builder.create();
        // With back-press cancelling and outside-touch dismissal both turned off, the dialog
        // closes only through one of its two buttons, so a choice is always made.
        alertdialog.setCancelable(false);
        alertdialog.setCanceledOnTouchOutside(false);
        alertdialog.show();
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onWifiConnected() {
    }

    final McPlayNewActivity activity;
}
