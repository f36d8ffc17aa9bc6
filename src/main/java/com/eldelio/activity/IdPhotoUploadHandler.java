/*
 * Second step of the chain: after a successful ID photo upload it resets the activity's params,
 * records the photo key, and uploads the business licence with the same manager and token, passing
 * on to BusinessLicenseUploadHandler.
 */
package com.eldelio.activity;

import com.eldelio.utils.T;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

class IdPhotoUploadHandler implements UpCompletionHandler {

    final IdCardTokenListener tokenListener;
    final UploadManager uploadManager;
    final String token;

    IdPhotoUploadHandler(IdCardTokenListener listener, UploadManager uploadManager, String token) {
        this.tokenListener = listener;
        this.uploadManager = uploadManager;
        this.token = token;

    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {

        if (!info.isOK()) {
            tokenListener.activity.hideProgress();
            T.showShort(tokenListener.activity, "照片上传失败");
            return;
        }

        // Clearing here drops params left from any earlier attempt; the next step adds the
        // remaining fields.
        tokenListener.activity.params.clear();
        tokenListener.activity.params.put("id_photo", key);

        // Built like the ID photo key but with its own prefix, so the two files never share a key.
        String company_license_key = "business_license_" + tokenListener.activity.user.getId() + "_" + System.currentTimeMillis();
        uploadManager.put(tokenListener.activity.businessLicenseBuffer.toByteArray(), company_license_key, token, new BusinessLicenseUploadHandler(IdPhotoUploadHandler.this), null);
    }
}
