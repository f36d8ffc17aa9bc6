/*
 * Confirm button of the clear-cache dialog: it wipes Universal Image Loader's memory and disk
 * caches on the calling thread, then sends message 0x3E7 to the activity's handler.
 */
package com.eldelio.activity;

import android.content.DialogInterface;

import com.nostra13.universalimageloader.core.ImageLoader;

class ClearCacheConfirmListener implements DialogInterface.OnClickListener {

    final SettingActivity activity;

    ClearCacheConfirmListener(SettingActivity act) {
        activity = act;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ImageLoader.getInstance().clearMemoryCache();
        ImageLoader.getInstance().clearDiskCache();
        // ClearCacheHandler answers 0x3E7 with the "done" toast.
        activity.handler.sendEmptyMessage(0x3E7);
    }
}
