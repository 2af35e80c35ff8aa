/*
 * Adapts a shared download engine to the app's Downloader interface. download creates a uniquely
 * named temporary file in the destination directory, enqueues a request for it, and passes the
 * engine's listener events on to the caller's Callback. Every progress event is forwarded, but
 * progress logging is throttled. Completion reports the file's canonical path and total length,
 * while errors and a missing file become failure messages. cancel only logs the URL.
 */
package com.meituan.mmp;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.lib.utils.FileNameUtils;
import com.meituan.mmp.main.Downloader;
import com.meituan.mmp.main.annotation.NeedDependency;
import com.sankuai.meituan.retrofit2.downloader.DownloadInfo;
import com.sankuai.meituan.retrofit2.downloader.DownloadListener2;
import com.sankuai.meituan.retrofit2.downloader.DownloadRequest;
import com.sankuai.meituan.retrofit2.downloader.Downloader2;
import com.sankuai.meituan.retrofit2.downloader.DownloaderHolder;

import java.io.File;
import java.io.IOException;

@NeedDependency(DownloaderHolder.class)
public class RetrofitDownloader implements Downloader {
    public static final String TAG = "MTDownloaderFromRetrofit";

    static {
        Paladin.record(9110552544970789779L);
    }

    /**
     * Fetched from the holder once, when the instance is created, and reused for every download
     * this instance starts.
     */
    public Downloader2 downloader = DownloaderHolder.getDownloader();

    @Override
    public void download(String url, String destDir, final Callback callback) {
        TraceLogger.info(TAG, "download requested for url::" + url);
        TraceLogger.info(TAG, "destDir::" + destDir);
        // The timestamp and URL hash keep repeated downloads from colliding, and the suffix keeps
        // the URL's extension. For example, time 1000, hash -42 and ".zip" give
        // "tmp_1000_-42.zip".
        File tmp = new File(destDir,
                "tmp_" + System.currentTimeMillis() + "_" + url.hashCode() + FileNameUtils.getFileSuffix(url));
        DownloadRequest request = new DownloadRequest(url, tmp);
        TraceLogger.info(TAG, "create request for url::" + url + " as reqeustId:" + request.id);
        downloader.enqueue(request, new DownloadListener2() {
            // Holds per-request throttle state. Starting at zero lets the first progress event log
            // as soon as uptime exceeds two seconds.
            public long lastLogTime = 0L;

            @Override
            public final void onStart(@NonNull DownloadInfo info) {
                TraceLogger.info(TAG, "onDownLoadStart for request:" + info.id);
            }

            @Override
            public final void onProgress(@NonNull DownloadInfo info) {
                // With a null callback, progress events are dropped entirely, including their log
                // lines.
                if (callback != null) {
                    final long current = SystemClock.uptimeMillis();
                    // Log progress at most once every two seconds
                    if (current - lastLogTime > 2000) {
                        TraceLogger.info(TAG, "onProgress info current::" + info.downloadedLength + ", info total::" + info.totalLength);
                        lastLogTime = current;
                    }
                    // Forwarded on every event, independent of the logging throttle.
                    callback.onProgress(info.downloadedLength, info.totalLength);
                }
            }

            @Override
            public final void onCancel(@NonNull DownloadInfo info) {
                // A cancelled download reaches neither onSuccess nor onFail on the callback.
                TraceLogger.info(TAG, "onDownLoadCanceled for request" + info.id);
            }

            @Override
            public final void onComplete(@NonNull DownloadInfo info) {
                if (callback != null) {
                    try {
                        // A completed download with no file is reported as a failure, not a
                        // success.
                        if (info.file != null) {
                            // getCanonicalPath can throw IOException, which the catch below turns
                            // into onFail with its message.
                            callback.onSuccess(info.file.getCanonicalPath(), info.totalLength);
                            TraceLogger.info(TAG, "successed for request:" + info.id);
                        } else {
                            TraceLogger.info(TAG, "failed with file not exist for request:" + info.id);
                            callback.onFail("download file not exist!");
                        }
                    } catch (IOException e) {
                        TraceLogger.error(TAG, "failed with " + e.getLocalizedMessage() + " for request:" + info.id, e);
                        callback.onFail(e.getLocalizedMessage());
                        TraceLogger.logException(e);
                    }
                }
            }

            @Override
            public final void onError(@NonNull DownloadInfo info) {
                if (callback != null) {
                    String errorMsg;
                    // Prefers the engine's exception message and falls back to the numeric status
                    // when no exception is attached.
                    if (info.error != null) {
                        errorMsg = info.error.getLocalizedMessage();
                        TraceLogger.error(TAG, "failed with " + errorMsg + " for request:" + info.id, info.error);
                    } else {
                        TraceLogger.info(TAG, "failed with status " + info.status + " for request:" + info.id);
                        errorMsg = "download failed with status:" + info.status;
                    }
                    callback.onFail(errorMsg);
                }
            }
        });
    }

    @Override
    public void cancel(String url) {
        TraceLogger.info(TAG, "cancel download for url::" + url);
    }
}
