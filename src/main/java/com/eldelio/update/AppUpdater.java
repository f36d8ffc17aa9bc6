/*
 * Compares the version described in updateInfo with the installed versionCode and, when it is
 * newer, runs a confirm, download and install flow. Confirming starts a DownloadThread that saves
 * the file named by "name" from the "url" entry. That thread reports progress and completion
 * through UpdateHandler, which runs on the thread that created this object. The dialog, progress,
 * savePath and cancelled fields are shared with those helper classes. Before installing, the
 * downloaded archive must have the installed app's package name and an equal signature set.
 */
package com.eldelio.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Handler;

import cn.pedant.SweetAlert.SweetAlertDialog;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public class AppUpdater {

    private String updateUrl = System.getProperty("xuemei.update", "http://www.update-server.example/apk/update/version.xml");
    /**
     * The same dialog instance serves the prompt, the download progress and the final dismissal;
     * DownloadThread and UpdateHandler reach it through this field.
     */
    SweetAlertDialog dialog;

    Context context;
    /**
     * Keys read in this package are "version" (parsed as an int), "name" (the saved file's name)
     * and "url" (the download source).
     */
    HashMap<String, String> updateInfo;

    //下载路径
    String savePath;

    //进度
    int progress;

    //是否取消更新
    volatile boolean cancelled = false;

    //更新线程的Handler
    Handler updateHandler = new UpdateHandler(this);

    //初始化
    public AppUpdater(Context context, HashMap<String, String> updateInfo) {

        this.context = context;
        this.updateInfo = updateInfo;
    }

    //得到当前版本号
    public static int getVersionCode(Context context) {
        // 0 is returned when the fixed package name is not found, so any positive server version
        // then counts as newer.
        int versionCode = 0;
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().getPackageInfo("com.example.xuemeiplayer", 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //得到当前版本名
    public static String getVersionName(Context context) {
        String versionName = "";
        try {
            //获取软件版本名，对应AndroidManifest.xml下android:versionName
            versionName = context.getPackageManager().getPackageInfo("com.example.xuemeiplayer", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    //判断是否有新版本
    private boolean hasNewVersion() {

        //当前应用版本号
        int version = getVersionCode(context);

        if (updateInfo != null) {
            // Integer.valueOf throws NumberFormatException when "version" is missing or not
            // numeric; a null updateInfo simply means no update.
            int updateVersion = Integer.valueOf(updateInfo.get("version"));

            // Example: installed 12 and server "13" shows the dialog, while server "12" or lower
            // does nothing.
            if (updateVersion > version) {
                return true;
            }
        }
        return false;
    }


    /**
     * 显示软件更新对话框
     */
    private void showUpdateDialog() {

        // Confirming turns this same dialog into a progress dialog instead of opening a new one;
        // see UpdateConfirmListener.
        dialog = new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
                .setTitleText(context.getString(2131099884))
                .setContentText(context.getString(2131099881))
                .setCancelText(context.getString(2131099882))
                .setConfirmText(context.getString(2131099885))
                .showCancelButton(true)
                .setConfirmClickListener(new UpdateConfirmListener(this));
        dialog.show();

    }

    //下载更新包的线程
    final void startDownload() {

        new DownloadThread(this).start();
    }

    //安装更新包
    final void installApk() {

        //下载的安装包文件
        File apkfile = new File(savePath, updateInfo.get("name"));

        // installApk expects DownloadThread to have set savePath; if no file is there, nothing
        // happens.
        if (!apkfile.exists()) {
            return;
        }

        //安装包须与当前应用同名且签名一致
        if (!matchesInstalledPackage(apkfile)) {
            // A file that fails the package check is deleted, and no installer is started.
            apkfile.delete();
            return;
        }

        //通过Intent安装APK文件
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setDataAndType(Uri.parse("file://" + apkfile.toString()), "application/vnd.android.package-archive");
        context.startActivity(i);
    }


    /**
     * Accepts only when both signature lists are present and non-empty, the package names are
     * equal, and the signature sets are equal; an unreadable archive or an unknown installed
     * package gives false.
     */
    private boolean matchesInstalledPackage(File apkfile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkfile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo("com.example.xuemeiplayer", PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            if (!installed.packageName.equals(archive.packageName)) {
                return false;
            }
            // Set comparison ignores order and duplicates, so signatures [A, B] match [B, A].
            return new HashSet<Signature>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<Signature>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Entry point; it does nothing when no newer version is found and must run on a thread that
     * can show dialogs.
     */
    public void checkUpdate() {

        if (hasNewVersion()) {
            showUpdateDialog();
        }
    }
}
