package com.eldelio.activity;

import android.content.DialogInterface;

class RetryDismissClickListener implements android.content.DialogInterface.OnClickListener {

	final McPlayNewActivity activity;

	RetryDismissClickListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only closes the dialog. There is no retry, and playPending is left as it is.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
