/*
 * Network state listener that asks the user whether to keep playing over mobile data when that
 * connection is reported; the confirm and cancel handlers decide what the player does. No-network
 * and Wi-Fi events are ignored.
 */
package com.eldelio.activity;

import android.app.AlertDialog;

import com.eldelio.service.NetStateListener;

public class MobileDataCallback implements NetStateListener{
    final VideoDetailActivity activity;

    public MobileDataCallback(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNoNetwork() {
    }

    @Override
    public void onMobileConnected() {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("提示");
        builder.setMessage("当前连接为数据流量，是否继续使用数据流量播放？");
        builder.setPositiveButton("继续", new ConfirmPlaybackListener(this)).setNegativeButton("取消", new CancelPlaybackListener(this));
        AlertDialog alertDialog = builder.create();
        // Together these make the dialog ignore the back key and outside touches, so it closes
        // only through one of its two buttons.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    public void onWifiConnected() {

    }
}
