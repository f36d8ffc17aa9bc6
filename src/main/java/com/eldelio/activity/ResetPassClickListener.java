/*
 * Click handler for the reset-password screen: only the submit button id triggers submitPassword,
 * and clicks from any other view are ignored.
 */
package com.eldelio.activity;

import android.view.View;

import com.eldelio.R;

class ResetPassClickListener implements View.OnClickListener {

    final ResetPassActivity activity;

    ResetPassClickListener(ResetPassActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_submit:
                activity.submitPassword();
                break;
        }
    }
}
