package com.eldelio.activity;

import android.content.DialogInterface;

class RetryClickListener implements android.content.DialogInterface.OnClickListener {

	final McPlayNewActivity activity;

	RetryClickListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// playPending is cleared before restarting from a fresh player.
		activity.playPending = false;
		activity.resetPlayer();
		activity.startPlayer();
	}

}
