/*
 * Handles the two-item picker for one proof photo slot. Item 0 picks from the gallery and item 1
 * takes a picture, and the results come back to the activity under request code 3 for the camera
 * or 4 for the older gallery path.
 */
package com.eldelio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

class ImagePickDialogListener implements DialogInterface.OnClickListener {

    final ProveActivity activity;
    /**
     * Slot number, written into the camera file name so that each slot keeps its own temporary
     * file.
     */
    final int index;

    ImagePickDialogListener(ProveActivity act, int index) {
        this.activity = act;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                // API 19 and later use the activity's own gallery intent; older versions get
                // ACTION_GET_CONTENT limited to images.
                if (Build.VERSION.SDK_INT >= 19) {
                    activity.openGallery();
                } else {
                    activity.pickIntent = new Intent(Intent.ACTION_GET_CONTENT, null);
                    activity.pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
                    activity.pickIntent.setType("image/*");
                    activity.startActivityForResult(activity.pickIntent, 4);
                }
                dialog.dismiss();
                break;
            case 1:
                //调用相机拍摄
                activity.pickIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The photo is written to "<index>temp.jpg" in external storage, so index 1 writes
                // "1temp.jpg"; the activity has to read that path back.
                activity.pickIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), index + "temp.jpg")));
                activity.startActivityForResult(activity.pickIntent, 3);
                dialog.dismiss();
                break;
        }
        // For any other item index the dialog is only dismissed.
        dialog.dismiss();
    }
}
