/*
 * Runs a self-repeating loop for AudioPlayActivity: each message with what 2 updates progress,
 * queues another 2 after 500 ms, then refreshes the play state.
 */
package com.eldelio.activity;

import android.os.Handler;
import android.os.Message;

class AudioPlayHandler extends Handler {
  final AudioPlayActivity activity;

  AudioPlayHandler(AudioPlayActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message message) {
    // Any other what value is ignored, so once a first 2 arrives the loop keeps re-queuing itself.
    if (message.what == 2) {
      activity.updateProgress();
      // schedules the next update in 500 ms
      sendMessageDelayed(obtainMessage(2), 500L);
      activity.refreshPlayState();
    }
  }
}
