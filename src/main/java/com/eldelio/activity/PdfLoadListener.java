package com.eldelio.activity;

import android.os.Environment;
import android.util.Log;

import com.android.volley.Response;
import com.lidroid.xutils.HttpUtils;
import com.eldelio.model.DataDetail;

import org.json.JSONObject;

/**
 * 获取资料详情后下载对应的pdf文件
 */
class PdfLoadListener implements Response.Listener<JSONObject> {
    final PdfViewActivity activity;

    PdfLoadListener(PdfViewActivity activity) {
        this.activity = activity;
    }

    public void handleDetailResponse(JSONObject jsonObject) {
        try {
            DataDetail detail = activity.gson.fromJson(
                    jsonObject.toString(), DataDetail.class);

            HttpUtils http = new HttpUtils();
            // Every document downloads to this one fixed path, so each download replaces the
            // previous file.
            String localPath = Environment.getExternalStorageDirectory()
                    + "/provisional.pdf";
            // false, false: download the whole file anew (what lies at this path may be another
            // document) and keep the given name. The callback reopens this path.
            http.download(detail.getFile_url(),
                    localPath, false, false, new PdfDownloadCallBack(this));
        } catch (Exception e) {
            Log.d("error", e.toString());
        }

    }

    @Override
    public void onResponse(JSONObject response) {
        handleDetailResponse(response);
    }
}
