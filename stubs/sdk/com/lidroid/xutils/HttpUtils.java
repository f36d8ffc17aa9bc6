// Stand-in for xUtils' HttpUtils (com.lidroid.xutils; no registry serves xUtils): download() only.
// It really downloads over HttpURLConnection on a background thread to the target file and calls the
// RequestCallBack on the main thread. autoResume asks the server for the rest of a partial file and
// appends when it answers 206 (else the file is written anew); autoRename is not done: the file keeps
// the given name.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Posts onStart to the main thread, then a worker thread streams the response into the target
 * file, posting onLoading after each read and then onSuccess or onFailure. With autoResume and
 * 1000 bytes on disk, a 206 answer with Content-Length 500 gives a total of 1500 and counting
 * starts at 1000; a 200 answer overwrites the file and counts from 0.
 */
public class HttpUtils {
    private final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Returns nothing, unlike xUtils, whose download gives back a handler that can cancel the
     * transfer.
     */
    public void download(final String url, final String target, final boolean autoResume,
                         boolean autoRename, final RequestCallBack<File> callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onStart();
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                final File file = new File(target);
                try {
                    long have = autoResume && file.isFile() ? file.length() : 0;
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    if (have > 0) conn.setRequestProperty("Range", "bytes=" + have + "-");
                    int code = conn.getResponseCode();
                    if (code >= 400) throw new java.io.IOException("HTTP " + code);
                    boolean append = code == 206;
                    final long total = conn.getContentLength() < 0 ? -1
                            : conn.getContentLength() + (append ? have : 0);
                    long current = append ? have : 0;
                    if (file.getParentFile() != null) file.getParentFile().mkdirs();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(file, append);
                    byte[] buf = new byte[64 * 1024];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        current += n;
                        final long done = current;
                        main.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onLoading(total, done, false);
                            }
                        });
                    }
                    out.close();
                    in.close();
                    conn.disconnect();
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(new ResponseInfo<File>(file));
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(e.toString(), e), e.toString());
                        }
                    });
                }
            }
        }).start();
    }
}
