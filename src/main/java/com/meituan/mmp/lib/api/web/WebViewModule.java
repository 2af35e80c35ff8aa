package com.meituan.mmp.lib.api.web;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.webkit.URLUtil;

import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.main.MMPEnvHelper;

/** WebView support of the MMP container: hands downloads started in a web page to the system. */
public final class WebViewModule {
    private static final String TAG = "WebViewModule";

    private WebViewModule() {
    }

    /** Enqueues the file at url with the system DownloadManager, saved under Downloads. */
    public static void startDownload(String url, String userAgent, String contentDisposition, String mimetype,
                                     long contentLength) {
        try {
            Context context = MMPEnvHelper.getContext();
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager == null) {
                return;
            }
            String fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.addRequestHeader("User-Agent", userAgent);
            request.setMimeType(mimetype);
            request.setTitle(fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            downloadManager.enqueue(request);
        } catch (Exception e) {
            TraceLogger.error(TAG, "startDownload failed", e);
        }
    }
}
