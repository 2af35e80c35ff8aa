// Stand-in for the downloadmanager library's DownloadManager (obfuscated name kept as callers use it; not the original).
package com.meituan.android.downloadmanager;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.downloadmanager.util.d;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads a url into a file on a background thread, reporting to its callback; a download can
 * be cancelled by url.
 */
public final class c {
    private static volatile c instance;

    private final Context context;
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Map<String, Boolean> cancelled = new ConcurrentHashMap<>();

    private c(Context context) {
        this.context = context.getApplicationContext();
    }

    public static c a(Context context) {
        if (instance == null) {
            synchronized (c.class) {
                if (instance == null) {
                    instance = new c(context);
                }
            }
        }
        return instance;
    }

    /**
     * Downloads url into directory (the default download dir when empty), as fileName when given.
     * title is only a label.
     */
    public void a(final String url, final String directory, String title, final String fileName,
                  final com.meituan.android.downloadmanager.callback.a callback) {
        cancelled.remove(url);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                download(url, directory, fileName, callback);
            }
        });
    }

    /** Cancels the download of url; its callback gets b(). */
    public void a(String url, com.meituan.android.downloadmanager.callback.a callback) {
        cancelled.put(url, Boolean.TRUE);
    }

    private void download(String url, String directory, String fileName, com.meituan.android.downloadmanager.callback.a callback) {
        String path;
        if (TextUtils.isEmpty(directory)) {
            directory = d.a(context);
        }
        if (!TextUtils.isEmpty(fileName)) {
            path = directory + File.separator + fileName;
        } else {
            path = d.a(directory, url);
        }
        File target = new File(path);
        File part = new File(path + ".part");
        HttpURLConnection connection = null;
        try {
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            long total = connection.getContentLength();
            if (callback != null) {
                callback.a(total);
            }
            long received = 0;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(part);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    if (cancelled.remove(url) != null) {
                        out.close();
                        part.delete();
                        if (callback != null) {
                            callback.b();
                        }
                        return;
                    }
                    out.write(buffer, 0, n);
                    received += n;
                    if (callback != null) {
                        callback.a(received, total);
                    }
                }
            } finally {
                out.close();
                in.close();
            }
            if (target.exists()) {
                target.delete();
            }
            if (!part.renameTo(target)) {
                throw new java.io.IOException("cannot move to " + path);
            }
            if (callback != null) {
                callback.a(target.getAbsolutePath());
            }
        } catch (Exception e) {
            part.delete();
            if (callback != null) {
                callback.a();
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
