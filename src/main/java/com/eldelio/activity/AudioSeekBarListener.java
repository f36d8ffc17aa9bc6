/*
 * Keeps the seek bar, the elapsed-time text and the media player in step while the user drags.
 * Progress is read as thousandths of activity.duration, and the actual seek waits until the drag
 * ends.
 */
package com.eldelio.activity;

import android.widget.SeekBar;

class AudioSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final AudioPlayActivity activity;

    AudioSeekBarListener(AudioPlayActivity act) {
        activity = act;
    }

    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
        if (fromuser) {
            // For example, a duration of 240000 ms and progress 250 give 60000 ms.
            long newposition = (activity.duration * progress) / 1000;
            activity.seekBar.setProgress(progress);
            String time = AudioPlayActivity.formatTime(newposition);
            // Pending 0x02 messages are dropped so none of them fires during the drag;
            // onStopTrackingTouch schedules it again after the seek.
            activity.handler.removeMessages(0x02);
            if (null != activity.currentTimeText) {
                activity.currentTimeText.setText(time);
            }

        }
    }

    public void onStartTrackingTouch(SeekBar seekbar) {
        activity.handler.removeMessages(0x02);
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
        // Before the player is prepared no seek is made, and the bar simply keeps the dragged
        // position.
        if (activity.prepared) {
            activity.mediaPlayer.seekTo((int) (activity.duration * seekbar.getProgress() / 1000));
            activity.handler.removeMessages(0x02);
            activity.handler.sendEmptyMessageDelayed(0x02, 500);
        }
    }
}
