/*
 * Consumes every long click on the view it is set on by returning true, so no default long-press
 * action follows.
 */
package com.eldelio.activity;

import android.view.View;

class NoLongClickSearchListener implements View.OnLongClickListener {
    final WebViewSearchActivity activity;

    NoLongClickSearchListener(WebViewSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
