// Stand-in for Qiniu's UploadManager (com.qiniu.android.storage; no registry serves the Qiniu Android SDK).
// The real SDK posts to the vendor's cloud; this one posts the bytes to the app's stub server instead:
// POST <xuemei.server>/upload/?key=<key> with the token in "Authorization: UpToken <token>", on a
// background thread, then calls the handler on the main thread with the server's JSON answer.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class UploadManager {

    public void put(final byte[] data, final String key, final String token,
                    final UpCompletionHandler handler, UploadOptions options) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ResponseInfo info;
                JSONObject response = null;
                try {
                    URL url = new URL(System.getProperty("xuemei.server", "http://127.0.0.1:8089")
                            + "/upload/?key=" + URLEncoder.encode(key, "UTF-8"));
                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    conn.setRequestMethod("POST");
                    conn.setDoOutput(true);
                    conn.setRequestProperty("Content-Type", "application/octet-stream");
                    conn.setRequestProperty("Authorization", "UpToken " + token);
                    OutputStream out = conn.getOutputStream();
                    out.write(data);
                    out.close();
                    int code = conn.getResponseCode();
                    InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] buf = new byte[4096];
                    for (int n; in != null && (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
                    if (in != null) in.close();
                    conn.disconnect();
                    String text = body.toString("UTF-8");
                    if (text.trim().startsWith("{")) response = new JSONObject(text);
                    info = new ResponseInfo(code, code == 200 ? null : text);
                } catch (Exception e) {
                    info = new ResponseInfo(-1, e.toString());
                }
                final ResponseInfo result = info;
                final JSONObject answer = response;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.complete(key, result, answer);
                    }
                });
            }
        }).start();
    }
}
