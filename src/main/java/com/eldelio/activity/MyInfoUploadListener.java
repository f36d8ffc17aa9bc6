/*
 * Receives an upload token from the server and uses it to start uploading the stored image bytes
 * under fileName; MyInfoUploadCompletionHandler then reports the outcome through this listener's
 * activity. A missing token field makes getString throw, and the catch only hides progress.
 */
package com.eldelio.activity;

import android.util.Log;

import com.android.volley.Response;
import com.qiniu.android.storage.UploadManager;

import org.json.JSONObject;

/**
 * 照片上传七牛的回调监听器
 */
class MyInfoUploadListener implements Response.Listener<JSONObject> {
    final MyInfoActivity activity;
    /**
     * The image bytes and target key are captured at construction because only the token is read
     * from the response.
     */
    final byte[] data;
    final String fileName;


    MyInfoUploadListener(MyInfoActivity activity, byte[] data, String fileName) {
        this.activity = activity;
        this.data = data;
        this.fileName = fileName;
    }

    public void handleUploadToken(JSONObject jsonObject) {
        try {
            String uploadToken = jsonObject.getString("token");
            UploadManager uploadManager = new UploadManager();
            uploadManager.put(data, fileName, uploadToken,
                    new MyInfoUploadCompletionHandler(this), null);
        } catch (Exception e) {
            Log.d("video_recent", e.toString());
            activity.hideProgress();
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        handleUploadToken(response);
    }

}
