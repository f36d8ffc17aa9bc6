/*
 * Negative-button handler of the mobile-data warning dialog; it only closes the dialog and does
 * not touch playback.
 */
package com.eldelio.activity;

import android.content.DialogInterface;

class DismissClickListener implements android.content.DialogInterface.OnClickListener {

	final MobileDataWarningCallback owner;

	DismissClickListener(MobileDataWarningCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
