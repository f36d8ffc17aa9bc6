/*
 * Last step of the proof upload chain: once the business licence image is stored, it fills the
 * activity's params with that key and the form fields, then submits the proof. It reaches the
 * activity through the ID photo handler and its token listener, so params already holds "id_photo"
 * from the previous step.
 */
package com.eldelio.activity;

import com.eldelio.utils.T;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

class BusinessLicenseUploadHandler implements UpCompletionHandler {

    final IdPhotoUploadHandler idPhotoHandler;

    BusinessLicenseUploadHandler(IdPhotoUploadHandler handler) {
        this.idPhotoHandler = handler;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject response) {

        // On failure the progress is hidden and submission is abandoned; no retry is made.
        if (!info.isOK()) {
            idPhotoHandler.tokenListener.activity.hideProgress();
            T.showShort(idPhotoHandler.tokenListener.activity, "照片上传失败");
            return;
        }

        idPhotoHandler.tokenListener.activity.params.put("business_license", key);
        idPhotoHandler.tokenListener.activity.params.put("user", idPhotoHandler.tokenListener.activity.user.getId());
        idPhotoHandler.tokenListener.activity.params.put("company_name", idPhotoHandler.tokenListener.activity.companyNameEdit.getContent());
        idPhotoHandler.tokenListener.activity.params.put("username", idPhotoHandler.tokenListener.activity.usernameEdit.getContent());
        idPhotoHandler.tokenListener.activity.params.put("id_card", idPhotoHandler.tokenListener.activity.idCardEdit.getContent());

        // Here submitProve runs only after all six params have been set.
        idPhotoHandler.tokenListener.activity.submitProve();
    }
}
