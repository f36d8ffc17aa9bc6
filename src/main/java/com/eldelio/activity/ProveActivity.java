/*
 * Collects an operator's company name, name and ID number plus two photos, then submits them for
 * review. Tapping a photo opens a gallery or camera choice. onActivityResult shrinks the image
 * into one of two JPEG buffers. Submit checks the fields and buffers, then asks request 111 for an
 * upload token handled by IdCardTokenListener, and submitProve posts params with code 14.
 * pickIndex is shared state read when the picker returns, so it must be set before any picker
 * starts.
 */
package com.eldelio.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Request;
import com.eldelio.MyApplication;
import com.eldelio.R;
import com.eldelio.model.User;
import com.eldelio.utils.BitmapCompress;
import com.eldelio.utils.T;
import com.eldelio.utils.XmManager;
import com.eldelio.utils.netUtils.XmJsonObjectRequest;
import com.eldelio.view.ContentEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 经营者认证：填写公司名称、姓名、身份证号，上传身份证和营业执照照片后提交审核
 */
public class ProveActivity extends BaseActivity implements View.OnClickListener {

    User user;
    /**
     * Compressed JPEG bytes of each photo; they stay null until a photo is picked, and
     * uploadPhotos stops while either is null.
     */
    ByteArrayOutputStream idPhotoBuffer, businessLicenseBuffer;
    /**
     * Sent as the request parameters in submitProve.
     */
    Map<String, String> params = new HashMap<>();
    ContentEditText companyNameEdit, usernameEdit, idCardEdit;
    Intent pickIntent;
    ProgressDialog progressDialog;
    private ImageView idPhotoImage, businessLicenseImage;
    /**
     * 正在选择的照片：0 身份证，1 营业执照
     */
    private int pickIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prove);
        setActionBarTitleText("经营者认证");
        user = MyApplication.getInstance().getCurrentUser();
        companyNameEdit = (ContentEditText) findViewById(R.id.prove_company_name);
        usernameEdit = (ContentEditText) findViewById(R.id.prove_username);
        idCardEdit = (ContentEditText) findViewById(R.id.prove_id_card);
        idPhotoImage = (ImageView) findViewById(R.id.prove_id_photo);
        businessLicenseImage = (ImageView) findViewById(R.id.prove_business_license);
        idPhotoImage.setOnClickListener(this);
        businessLicenseImage.setOnClickListener(this);
        findViewById(R.id.prove_submit).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.prove_id_photo:
                pickImage(0);
                break;
            case R.id.prove_business_license:
                pickImage(1);
                break;
            case R.id.prove_submit:
                uploadPhotos();
                break;
        }
    }

    private void pickImage(int index) {
        // Stored here because the result arrives later in onActivityResult, which reads this field
        // rather than the index given to the dialog listener.
        pickIndex = index;
        new AlertDialog.Builder(this).setItems(new String[]{"相册", "拍照"}, new ImagePickDialogListener(this, index)).show();
    }

    /**
     * 4.4及以上系统从相册选图，结果和旧系统一样用请求码 4
     */
    void openGallery() {
        pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(pickIntent, 4);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only codes 3 and 4 go on; a cancelled pick leaves the earlier photo and buffer as they
        // were.
        if (resultCode != RESULT_OK || (requestCode != 3 && requestCode != 4)) {
            return;
        }
        // Code 3 reads a file on external storage named after pickIndex, e.g. 0temp.jpg for the ID
        // photo; code 4 resolves the gallery URI to a path, which may be null.
        String path = requestCode == 3 ? new File(Environment.getExternalStorageDirectory(), pickIndex + "temp.jpg").getPath()
                : MyInfoActivity.getImagePath(this, data.getData());
        Bitmap bitmap = path == null ? null : BitmapCompress.getSmallBitmap(path, 800, 800);
        if (bitmap == null) {
            T.showShort(this, "图片读取失败");
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Quality 80 of 100; the view shows the shrunk bitmap while the buffer keeps its JPEG
        // bytes for upload.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        // Any index other than 0 fills the business licence slot.
        if (pickIndex == 0) {
            idPhotoBuffer = out;
            idPhotoImage.setImageBitmap(bitmap);
        } else {
            businessLicenseBuffer = out;
            businessLicenseImage.setImageBitmap(bitmap);
        }
    }

    /**
     * 取得上传凭据后由 IdCardTokenListener 依次上传两张照片，最后 submitProve 提交
     */
    private void uploadPhotos() {
        // Text fields are checked before photos, so an empty form reports the missing text first.
        if (companyNameEdit.getContent().isEmpty() || usernameEdit.getContent().isEmpty() || idCardEdit.getContent().isEmpty()) {
            T.showShort(this, "请填写完整的认证信息");
        } else if (idPhotoBuffer == null || businessLicenseBuffer == null) {
            T.showShort(this, "请上传身份证和营业执照照片");
        } else {
            // The progress dialog is shown through a Runnable on the UI thread, and hideProgress
            // closes it the same way.
            runOnUiThread(new ShowProgressRunnable(this));
            // GET to URL 111 with no parameters; success continues in IdCardTokenListener, failure
            // in ProveErrorListener.
            XmJsonObjectRequest.request(Request.Method.GET, XmManager.getInstance().getRequestUrl(111), null, 111,
                    new IdCardTokenListener(this), new ProveErrorListener(this));
        }
    }

    /**
     * Posts params to URL 14; the reply goes to ProveSubmitListener or ProveSubmitErrorListener.
     */
    void submitProve() {
        XmJsonObjectRequest.request(Request.Method.POST, XmManager.getInstance().getRequestUrl(14), params, 14,
                new ProveSubmitListener(this), new ProveSubmitErrorListener(this));
    }

    /**
     * Can be called off the UI thread, because the dismissal is posted through runOnUiThread.
     */
    void hideProgress() {
        runOnUiThread(new DismissProgressRunnable(this));
    }

    /**
     * Same as hideProgress; both names lead to one dismissal.
     */
    void dismissProgress() {
        hideProgress();
    }
}
