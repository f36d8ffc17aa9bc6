/*
 * Handler for MorePdfTwoListActivity that, on message 39, calls initData and then stops the
 * swipe-refresh spinner; other codes are ignored.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

class MorePdfHandler extends Handler {
  final MorePdfTwoListActivity activity;

  MorePdfHandler(MorePdfTwoListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    if (message.what == 39) {
      activity.initData();
      activity.refreshLayout.setRefreshing(false);
    }
  }
}
