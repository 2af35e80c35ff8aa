package com.sankuai.wme.utils;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;

import com.sankuai.wme.common.AppEnv;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Downloads a file through the system DownloadManager into the app's external files directory
 * and reports the outcome to the request's listener.
 */
public final class DownloadManager2 {

    private static final DownloadManager2 INSTANCE = new DownloadManager2();

    private final Map<Long, DownloadListener2> listeners = new HashMap<>();
    private boolean receiverRegistered;

    /** Told what becomes of one download; every call carries the system download id. */
    public interface DownloadListener2 {
        void onStart(long downloadId);

        void onProgress(long downloadId, int progress, int max);

        /** fileUri is the local file:// uri of the finished download. */
        void onComplete(long downloadId, String fileUri);

        void onCanceled(long downloadId);

        void onFailed(long downloadId, int reasonCode);
    }

    /** One download: the source uri, its listener and how it shows in the system UI. */
    public static final class DownloadRequest {
        public final Uri uri;
        public final DownloadListener2 listener;
        public boolean showNotification = true;
        public boolean showInDownloadsUi = true;
        /** Whether the uri is used as given (enqueue always does so). */
        public boolean rawUri = true;
        /** When true the download waits for Wi-Fi. */
        public boolean onlyDownloadWiFi;

        public DownloadRequest(Uri uri, DownloadListener2 listener) {
            this.uri = uri;
            this.listener = listener;
        }
    }

    private DownloadManager2() {
    }

    public static DownloadManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Saves to getExternalFilesDir(null) + directory + fileName. Returns the download id, or -1
     * when the system download service is unavailable (the listener then gets onFailed).
     */
    public synchronized long enqueue(DownloadRequest request, String directory, String fileName) {
        Context context = AppEnv.getAppContext();
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager == null) {
            if (request.listener != null) {
                request.listener.onFailed(-1, DownloadManager.ERROR_UNKNOWN);
            }
            return -1;
        }
        File target = new File(context.getExternalFilesDir(null) + directory + fileName);
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        DownloadManager.Request systemRequest = new DownloadManager.Request(request.uri);
        systemRequest.setDestinationUri(Uri.fromFile(target));
        systemRequest.setNotificationVisibility(request.showNotification
                ? DownloadManager.Request.VISIBILITY_VISIBLE : DownloadManager.Request.VISIBILITY_HIDDEN);
        systemRequest.setVisibleInDownloadsUi(request.showInDownloadsUi);
        if (request.onlyDownloadWiFi) {
            systemRequest.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
        }
        registerReceiver(context);
        long downloadId = manager.enqueue(systemRequest);
        if (request.listener != null) {
            listeners.put(downloadId, request.listener);
            request.listener.onStart(downloadId);
        }
        return downloadId;
    }

    /**
     * Removes the download (and its partial file) from the system. Its listener hears nothing more,
     * except onCanceled when notifyListener is true.
     */
    public void cancel(long downloadId, boolean notifyListener) {
        DownloadListener2 listener;
        synchronized (this) {
            listener = listeners.remove(downloadId);
        }
        DownloadManager manager = (DownloadManager) AppEnv.getAppContext().getSystemService(Context.DOWNLOAD_SERVICE);
        if (manager != null && downloadId > 0) {
            manager.remove(downloadId);
        }
        if (notifyListener && listener != null) {
            listener.onCanceled(downloadId);
        }
    }

    private void registerReceiver(Context context) {
        if (receiverRegistered) {
            return;
        }
        receiverRegistered = true;
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                onDownloadFinished(context, downloadId);
            }
        }, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    private void onDownloadFinished(Context context, long downloadId) {
        DownloadListener2 listener;
        synchronized (this) {
            listener = listeners.remove(downloadId);
        }
        if (listener == null) {
            return;
        }
        DownloadManager manager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = manager == null ? null : manager.query(new DownloadManager.Query().setFilterById(downloadId));
        if (cursor == null) {
            listener.onCanceled(downloadId);
            return;
        }
        try {
            if (!cursor.moveToFirst()) {
                // A download removed before it finished no longer has a row.
                listener.onCanceled(downloadId);
                return;
            }
            int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                listener.onComplete(downloadId, cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI)));
            } else {
                listener.onFailed(downloadId, cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_REASON)));
            }
        } finally {
            cursor.close();
        }
    }
}
