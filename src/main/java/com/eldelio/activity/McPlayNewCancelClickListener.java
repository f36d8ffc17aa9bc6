package com.eldelio.activity;

import android.content.DialogInterface;

class McPlayNewCancelClickListener implements android.content.DialogInterface.OnClickListener {

	final McPlayNewActivity activity;

	McPlayNewCancelClickListener(McPlayNewActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only closes the dialog. There is no retry, and adPending is left as it is.
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
