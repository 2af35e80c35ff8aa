/*
 * Serves as the single shared entry point for downloads. startDownload first asks
 * DownloadedFileLocator for an existing local file and reports it straight to the listener.
 * Otherwise it creates the library's download manager and a callback that forwards start,
 * progress, completion, abort and cancel to the request's listener. On completion, when the url
 * yields no file name and a suffix is given, the file is renamed to carry that suffix. The last
 * created manager and callback stay in fields for cancelDownload, while a separate byte counter is
 * changed through add and reset.
 */
package com.sankuai.wme.download;

import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.downloadmanager.util.d;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;

public final class WmeDownloadManager {

    static {
        Paladin.record(-1815959804966997963L);
    }

    public static final WmeDownloadManager INSTANCE = new WmeDownloadManager();

    public static WmeDownloadManager getInstance() {
        return INSTANCE;
    }

    /**
     * Replaced on every startDownload that reaches the network path, so cancelDownload always
     * works with the most recent manager and callback.
     */
    public com.meituan.android.downloadmanager.c downloadManager;
    public com.meituan.android.downloadmanager.callback.a downloadCallback;
    public long downloadedBytes;//已下载的大小

    public DownloadRequest createRequest() {
        return new DownloadRequest();
    }

    public void startDownload(Context context, DownloadRequest request) {
        // A null request throws in debug builds and is only logged and ignored otherwise.
        if (request == null) {
            if (AppEnv.isDebugMode()) {
                throw new RuntimeException("WMEDownLoadManager empty,please check");
            } else {
                AppLogger.logError("WMEDownLoadManager empty,please check");
                return;
            }
        }
        final DownloadListener2 listener = request.listener;
        String localFilePath = DownloadedFileLocator.findDownloadedFile(context, request.directory, request.url, request.fileSuffix);
        // A file already present completes at once with isLocal true, and no download or callback
        // is created.
        if (!TextUtils.isEmpty(localFilePath)) {
            if (listener != null) {
                listener.onComplete(localFilePath, true);
            }
            return;
        }
        downloadManager = com.meituan.android.downloadmanager.c.a(context);
        downloadCallback = new com.meituan.android.downloadmanager.callback.a() {

            @Override
            public void a(long totalBytes) {
                if (listener != null) {
                    AppLogger.logDebug("WMEDownLoadManager:onLoadStart ", totalBytes + " : totalBytes");
                    listener.onStart(totalBytes);
                }
            }

            @Override
            public void a(long curBytes, long totalBytes) {
                if (listener != null) {
                    AppLogger.logDebug("WMEDownLoadManager :onLoadProgress ", curBytes + " :curBytes");
                    listener.onProgress(curBytes, totalBytes);
                }
            }

            @Override
            public void a(String filePath) {
                // DownloadedFileLocator appends the suffix in the same case, so the renamed file
                // matches that lookup; filePath becomes whatever renameFile returns.
                if (TextUtils.isEmpty(d.a(request.url)) && !TextUtils.isEmpty(request.fileSuffix)) {
                    String newPath = filePath + request.fileSuffix;
                    filePath = FileUtil2.renameFile(filePath, newPath, context);
                }
                if (listener != null) {
                    AppLogger.logDebug("WMEDownLoadManager:onLoadComplete", filePath + " : filePath");
                    listener.onComplete(filePath, false);
                }
            }

            @Override
            public void a() {
                if (listener != null) {
                    listener.onAbort();
                }
            }

            @Override
            public void b() {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        };
        downloadManager.a(request.url, request.directory, request.title, request.fileName, downloadCallback);
    }

    public void resetDownloadedBytes() {
        downloadedBytes = 0;
    }

    /**
     * Does nothing until a download has been started, then cancels the url using the last created
     * callback.
     */
    public void cancelDownload(String url) {
        if (downloadManager != null && downloadCallback != null) {
            downloadManager.a(url, downloadCallback);
        }
    }

    public void addDownloadedBytes(long downloadedBytes) {
        // Adds to the running total rather than replacing it; resetDownloadedBytes sets it back to
        // zero.
        this.downloadedBytes += downloadedBytes;
    }

    private long getDownloadedBytes() {
        return downloadedBytes;
    }
}
