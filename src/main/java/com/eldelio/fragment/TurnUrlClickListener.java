/*
 * Opens one banner picture's link, and buildBanner attaches it only when turn_url is non-empty. A
 * click logs the fragment's current page index, then starts an ACTION_VIEW intent on the parsed
 * URL for whatever activity handles it.
 */
package com.eldelio.fragment;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class TurnUrlClickListener implements View.OnClickListener {
    final HomeBannerFragment fragment;
    final String turnUrl;

    TurnUrlClickListener(HomeBannerFragment fragment, String url) {
        this.fragment = fragment;
        this.turnUrl = url;
    }

    @Override
    public void onClick(View v) {
        Log.e("error", "这个是" + this.fragment.currentPage + "个");
        Intent intent = new Intent();
        //setAction(Intent.ACTION_VIEW)表示只是查看数据。
        intent.setAction(Intent.ACTION_VIEW);
        Uri uri = Uri.parse(this.turnUrl);
        intent.setData(uri);
        this.fragment.startActivity(intent);
    }
}
