/*
 * Timer for HomeBannerFragment's delayed messages. Code 3 calls nextBannerPage, which posts the
 * next 3 while autoScroll holds, forming the banner loop. Code 39 reloads the data and stops the
 * spinner.
 */
package com.eldelio.fragment;

import android.os.Handler;
import android.os.Message;

class HomeHandler extends Handler {
    final HomeBannerFragment fragment;

    HomeHandler(HomeBannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
            case 39:
                this.fragment.requestHome();
                this.fragment.refreshLayout.setRefreshing(false);
                break;
            case 3:
                this.fragment.nextBannerPage();
                break;
        }
    }
}
