/*
 * Positive-button handler of the mobile-data warning dialog built by MobileDataWarningCallback; it
 * starts or resumes playback on the owner's activity.
 */
package com.eldelio.activity;

import android.content.DialogInterface;

class ContinuePlayClickListener implements android.content.DialogInterface.OnClickListener {

	final MobileDataWarningCallback owner;

	ContinuePlayClickListener(MobileDataWarningCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// playAllowed acts as a one-shot flag. The first confirmation clears it, starts the ad
		// queue and loads the favorite status; later confirmations only resume videoView.
		if (owner.activity.playAllowed) {
			owner.activity.playAllowed = false;
			owner.activity.playNextAd();
			owner.activity.loadFavoriteStatus();
		} else {
			owner.activity.videoView.start();
		}
	}

}
