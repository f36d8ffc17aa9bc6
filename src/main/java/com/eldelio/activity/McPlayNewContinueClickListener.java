/*
 * Handles the dialog's continue button for McPlayNewActivity. It clears adPending, plays the next
 * ad segment and then records viewing history, in that order.
 */
package com.eldelio.activity;

import android.content.DialogInterface;

class McPlayNewContinueClickListener implements android.content.DialogInterface.OnClickListener {

	final McPlayNewActivity activity;

	McPlayNewContinueClickListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// adPending is cleared before restarting from a fresh player.
		activity.adPending = false;
		activity.playNextAd();
		activity.recordHistory();
	}

}
