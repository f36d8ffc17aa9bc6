/*
 * Finishes an avatar upload: on failure it hides progress and shows a message; on success it
 * stores the returned key as the user's logo and passes the updated user to updateUser.
 */
package com.eldelio.activity;

import com.eldelio.utils.T;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import org.json.JSONObject;

/**
 * 头像上传完成后的回调
 */
class MyInfoUploadCompletionHandler implements UpCompletionHandler {
    final MyInfoUploadListener listener;

    MyInfoUploadCompletionHandler(MyInfoUploadListener listener) {
        this.listener = listener;
    }

    @Override
    public void complete(String key, ResponseInfo info, JSONObject res) {
        if (!info.isOK()) {
            listener.activity.hideProgress();
            T.showShort(listener.activity, "头像上传失败");
            return;
        }
        // The logo is set before updateUser, so the update carries the new key.
        listener.activity.user.setLogo(key);
        listener.activity.hideProgress();

        //用新的logo更新用户信息
        listener.activity.updateUser(listener.activity.user);

    }
}
