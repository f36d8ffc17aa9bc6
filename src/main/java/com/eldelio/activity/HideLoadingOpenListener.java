/*
 * Player open-success callback that hides the cover view with GONE, so the cover also stops taking
 * layout space once the video has opened.
 */
package com.eldelio.activity;

import android.view.View;

import cn.com.oblenex.venvy.param.OnJjOpenSuccessListener;

class HideLoadingOpenListener implements OnJjOpenSuccessListener {
    final VideoDetailActivity activity;

    HideLoadingOpenListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onJjOpenSuccess() {
        activity.coverView.setVisibility(View.GONE);
    }
}
