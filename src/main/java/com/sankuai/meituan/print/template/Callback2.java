package com.sankuai.meituan.print.template;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.sankuai.meituan.print.PrintSDK;

/**
 * Downloads template files through the system DownloadManager into the app's external files dir.
 * Each request reports start, completion (with the local file uri) or failure (with the system
 * reason code) to its BackListCallback.
 */
public final class Callback2 {
    private static volatile Callback2 instance;

    public static Callback2 getInstance() {
        if (instance == null) {
            synchronized (Callback2.class) {
                if (instance == null) {
                    instance = new Callback2();
                }
            }
        }
        return instance;
    }

    public interface BackListCallback {
        void onStart(long downloadId);

        void onProgress(long downloadId, int downloadedBytes, int totalBytes);

        void onComplete(long downloadId, String fileUri);

        void onFailed(long downloadId, int reason);

        void onTimeout(long downloadId);
    }

    /** One download: the url, its callback, and whether it may resume and use mobile data. */
    public static final class ThreadCpuUsage {
        public final Uri uri;
        public final BackListCallback callback;
        public boolean resumable = true;
        public boolean allowMobile = true;

        public ThreadCpuUsage(Uri uri, BackListCallback callback) {
            this.uri = uri;
            this.callback = callback;
        }
    }

    /** Downloads into externalFilesDir + relativeDir + fileName. */
    public void download(final ThreadCpuUsage request, String relativeDir, String fileName) {
        final Context context = PrintSDK.getInstance().getConfig().getContext().getApplicationContext();
        final DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Request systemRequest = new DownloadManager.Request(request.uri);
        systemRequest.setDestinationInExternalFilesDir(context, null, relativeDir + fileName);
        systemRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        if (!request.allowMobile) {
            systemRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        final long downloadId = manager.enqueue(systemRequest);
        request.callback.onStart(downloadId);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context ctx, Intent intent) {
                if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L) != downloadId) {
                    return;
                }
                ctx.unregisterReceiver(this);
                Cursor cursor = manager.query(new DownloadManager.Query().setFilterById(downloadId));
                try {
                    if (cursor != null && cursor.moveToFirst()
                            && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
                        request.callback.onComplete(downloadId, cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
                    } else {
                        int reason = cursor != null && cursor.moveToFirst() ? cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)) : -1;
                        request.callback.onFailed(downloadId, reason);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }
}
