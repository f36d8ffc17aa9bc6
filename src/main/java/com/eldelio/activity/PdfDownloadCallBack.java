/*
 * Receives the PDF download result: on success it opens provisional.pdf from external storage, and
 * on failure it logs the message and shows a short download-failure message. The start and
 * progress callbacks do nothing.
 */
package com.eldelio.activity;

import android.os.Environment;
import android.util.Log;

import com.eldelio.utils.T;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

class PdfDownloadCallBack extends RequestCallBack<File> {
    final PdfLoadListener listener;

    PdfDownloadCallBack(PdfLoadListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onLoading(long total, long current, boolean isUploading) {

    }

    @Override
    public void onSuccess(ResponseInfo<File> responseInfo) {
        // The path is rebuilt here rather than read from responseInfo, so it has to match the
        // target passed to download.
        File file = new File(Environment.getExternalStorageDirectory() + "/provisional.pdf");
        listener.activity.openPdf(file);
    }

    @Override
    public void onFailure(HttpException e, String s) {
        // A failed download is logged and told to the user; no PDF is opened.
        Log.e("error", "" + s);
        T.showShort(listener.activity, "资料下载失败");
    }
}
