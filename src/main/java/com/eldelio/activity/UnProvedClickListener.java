/*
 * Sends any click on the view it is attached to on to the activity's goToProve.
 */
package com.eldelio.activity;

import android.view.View;

class UnProvedClickListener implements View.OnClickListener {

    final UnProvedActivity activity;

    UnProvedClickListener(UnProvedActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.goToProve();
	}
}
