/*
 * Shows the current user's profile and lets the user change the avatar or edit the nickname,
 * birthday and signature. Text fields open AlterMyInfoActivity under request code 5, and on
 * RESULT_OK the profile is redrawn from the current user. Avatar choices come back under code 1 (a
 * fixed temp.jpg in external storage) or code 2 (an album Uri). uploadLogo compresses the image,
 * requests an upload credential and hands the JPEG bytes to MyInfoUploadListener. The progress
 * dialog is shown and hidden through runnables posted to the UI thread, so network callbacks may
 * call these methods.
 */
package com.eldelio.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.User;
import com.eldelio.utils.BitmapCompress;
import com.eldelio.utils.T;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 我的信息界面：显示用户信息，更换头像，修改昵称、生日、签名
 */
public class MyInfoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Shared with MyInfoShowProgressRunnable and MyInfoDismissProgressRunnable, which create and
     * dismiss it.
     */
    ProgressDialog progressDialog;
    Intent intent;
    /**
     * Refreshed by showUserInfo. onClick reads the old field values from it, and uploadLogo reads
     * the id from it.
     */
    User user;
    private ImageView avatarImage;
    private TextView nickText, sexText, birthdayText, signatureText, phoneText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_info);
        setActionBarTitleText("我的信息");
        avatarImage = (ImageView) findViewById(R.id.my_info_avatar);
        nickText = (TextView) findViewById(R.id.my_info_nick);
        sexText = (TextView) findViewById(R.id.my_info_sex);
        birthdayText = (TextView) findViewById(R.id.my_info_birthday);
        signatureText = (TextView) findViewById(R.id.my_info_signature);
        phoneText = (TextView) findViewById(R.id.my_info_phone);
        findViewById(R.id.my_info_avatar_layout).setOnClickListener(this);
        findViewById(R.id.my_info_nick_layout).setOnClickListener(this);
        findViewById(R.id.my_info_birthday_layout).setOnClickListener(this);
        findViewById(R.id.my_info_signature_layout).setOnClickListener(this);
        showUserInfo();
    }

    private void showUserInfo() {
        user = MyApplication.getInstance().getCurrentUser();
        ImageLoader.getInstance().displayImage(user.getLogo_url(), avatarImage, MyApplication.getInstance().getDisplayImageOptions());
        nickText.setText(user.getNick());
        sexText.setText(user.getSexString());
        birthdayText.setText(user.getBirthday());
        signatureText.setText(user.getSignature());
        phoneText.setText(user.getPhoneNum());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_info_avatar_layout:
                // The listener receives the tapped index in this array's order: 0 for album and 1
                // for camera.
                new AlertDialog.Builder(this).setTitle("更换头像")
                        .setItems(new String[]{"相册", "拍照"}, new MyInfoPhotoDialogListener(this)).show();
                break;
            case R.id.my_info_nick_layout:
                alterMyInfo("nick", "昵称", user.getNick());
                break;
            case R.id.my_info_birthday_layout:
                alterMyInfo("birthday", "生日", user.getBirthday());
                break;
            case R.id.my_info_signature_layout:
                alterMyInfo("signature", "签名", user.getSignature());
                break;
        }
    }

    /**
     * 打开修改单项信息的界面，保存成功后以 RESULT_OK 返回（请求码 5）
     */
    private void alterMyInfo(String key, String title, String value) {
        intent = new Intent(this, AlterMyInfoActivity.class);
        intent.putExtra("key", key);
        intent.putExtra("title", title);
        intent.putExtra("value", value);
        // The result arrives in onActivityResult case 5, which only redraws from the current user
        // and does not read the returned data.
        startActivityForResult(intent, 5);
    }

    /**
     * 4.4及以上系统从相册选图，结果和旧系统一样用请求码 2
     */
    void openAlbum() {
        // Picks from external images. The reply's Uri is resolved to a path in onActivityResult
        // case 2.
        intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result under any request code is ignored, so no upload or redraw
        // happens.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1:
                // Code 1 reads no returned data. The image must be at this fixed path under
                // external storage, so the camera request has to write to the same file.
                uploadLogo(new File(Environment.getExternalStorageDirectory(), "temp.jpg").getPath());
                break;
            case 2:
                uploadLogo(getImagePath(this, data.getData()));
                break;
            case 5:
                showUserInfo();
                break;
        }
    }

    /**
     * 相册返回的图片地址（file 或 content）转为文件路径
     */
    static String getImagePath(Context context, Uri uri) {
        // File Uris map straight to their path. Other Uris are queried for the DATA column, and
        // the result is null when the cursor is null or has no row, which uploadLogo reports as a
        // read failure.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * 压缩图片，取得上传凭据后由 MyInfoUploadListener 上传七牛
     */
    private void uploadLogo(String path) {
        // The image is scaled toward 480×480. A null path and a failed decode both end with the
        // same message and no request.
        Bitmap bitmap = path == null ? null : BitmapCompress.getSmallBitmap(path, 480, 480);
        if (bitmap == null) {
            T.showShort(this, "图片读取失败");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Encoded in memory as JPEG at quality 80. These bytes are what MyInfoUploadListener
        // receives.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        showProgress();
        // The user id and the current millisecond count keep repeated uploads apart, so user 7
        // gets a name of the form "logo_7_" followed by the millis.
        String fileName = "logo_" + user.getId() + "_" + System.currentTimeMillis();
        // The credential request (id 111) is a GET with no parameters. The image bytes and file
        // name travel in the listener, not in this request.
        XmJsonObjectRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(111), null, 111,
                new MyInfoUploadListener(this, out.toByteArray(), fileName), new MyInfoErrorListener(this));
    }

    /**
     * 保存用户信息到服务器
     */
    void updateUser(User user) {
        showProgress();
        // Posts the given user's params to request 13, the same request AlterMyInfoActivity uses
        // for a single field. The progress dialog is shown before sending.
        XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(13), user.getParams(), 13,
                new MyInfoUserListener(this), new MyInfoSaveErrorListener(this));
    }

    void showProgress() {
        runOnUiThread(new MyInfoShowProgressRunnable(this));
    }

    void hideProgress() {
        runOnUiThread(new MyInfoDismissProgressRunnable(this));
    }
}
