/*
 * Runs once the player is prepared: marks the activity prepared, reads the duration, shows it
 * formatted, starts playback at once and swaps the play button image.
 */
package com.eldelio.activity;

import android.media.MediaPlayer;

class AudioPlayPreparedListener implements MediaPlayer.OnPreparedListener {
	final AudioPlayActivity activity;
	AudioPlayPreparedListener(AudioPlayActivity activity){
		this.activity = activity;
	}
	@Override
	public void onPrepared(MediaPlayer mp) {
		activity.prepared = true;
		activity.duration = activity.mediaPlayer.getDuration();
		activity.durationView.setText(AudioPlayActivity.formatTime(activity.duration));
		activity.mediaPlayer.start();
		activity.playButton.setImageResource(2130903109);
	}
}
