/*
 * Handles the avatar choice dialog: choice 0 picks an existing image and choice 1 takes a photo
 * with the camera app. Results come back to the activity through startActivityForResult, with
 * request code 2 for the older picker and 1 for the camera.
 */
package com.eldelio.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照上传头像的选择框的监听器
 */

class MyInfoPhotoDialogListener implements DialogInterface.OnClickListener {
    final MyInfoActivity activity;

    MyInfoPhotoDialogListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:   //点击相册选择时的功能
                // openAlbum handles KitKat and later; older systems get a plain GET_CONTENT picker
                // for any openable image.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    // 4.4及以上系统使用这个方法处理图片
                    activity.openAlbum();
                } else {
                    // 4.4以下系统使用这个方法处理图片
                    activity.intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                    activity.intent.addCategory(Intent.CATEGORY_OPENABLE);
                    activity.intent.setType("image/*");
                    activity.startActivityForResult(activity.intent, 2);
                }
                dialog.dismiss();
                break;
            case 1:    //点击拍照功能
                activity.intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT set, the camera app saves the picture to temp.jpg at the
                // external storage root instead of returning it in the result intent.
                activity.intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
                activity.startActivityForResult(activity.intent, 1);
                dialog.dismiss();
                break;
        }
        dialog.dismiss();
    }
}
