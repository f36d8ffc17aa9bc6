/*
 * Downloads the update on a background thread into a "download" folder on external storage and
 * sets savePath on the shared AppUpdater. After each read it stores a percentage in
 * updater.progress and posts message 1. End of stream posts message 2, which triggers
 * installation, while a cancel stops the loop without it. The shared dialog is dismissed after the
 * try block or a caught I/O error.
 */
package com.eldelio.update;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

class DownloadThread extends Thread {

    final AppUpdater updater;

    DownloadThread(AppUpdater updater) {
        this.updater = updater;
    }

    @Override
    public void run() {

        try {
            // Without mounted external storage nothing is downloaded and savePath is not set.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

                //获得存储卡的路径
                String sdpath = Environment.getExternalStorageDirectory() + "/";
                updater.savePath = sdpath + "download";
                URL url = new URL(updater.updateInfo.get("url"));

                //创建连接
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                //当前文件的总大小
                int length = connection.getContentLength();

                //输入流
                InputStream inputStream = connection.getInputStream();
                File file = new File(updater.savePath);

                if (!file.exists()) {
                    file.mkdir();
                }

                //指定保存文件
                File apkFile = new File(updater.savePath, updater.updateInfo.get("name"));
                FileOutputStream outputStream = new FileOutputStream(apkFile);

                //已下载的资源
                int count = 0;
                byte[] buffer = new byte[1024];

                do {

                    //read会停止线程
                    int numread = inputStream.read(buffer);
                    // read returns -1 at end of stream, and Math.max keeps that from lowering the
                    // byte count.
                    count += Math.max(numread, 0);

                    //更新进度
                    updater.progress = (int) (((float) count / length) * 100);
                    updater.updateHandler.sendEmptyMessage(1);
                    // A read of zero or fewer bytes is treated as the end of the download.
                    if (numread <= 0) {

                        //下载完毕，通知安装
                        updater.updateHandler.sendEmptyMessage(2);
                        break;
                    }

                    //写入文件
                    outputStream.write(buffer, 0, numread);

                } while (!updater.cancelled);//取消下载

                outputStream.close();
                inputStream.close();
            }
        } catch (MalformedURLException e) {

            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        //取消下载对话框显示
        updater.dialog.dismiss();
    }
}
