/*
 * Long-click handler that returns true, consuming the event so the view's default long-press
 * behaviour never runs.
 */
package com.eldelio.activity;

import android.view.View;

class NoLongClickPdfListener implements View.OnLongClickListener {
    final WebViewForPdfActivity activity;

    NoLongClickPdfListener(WebViewForPdfActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
