/*
 * Holds the state of one pending offline fetch: the file list, context, business ID, timeout
 * runnable, shared flags array and ready callback. When a file becomes ready, it forwards that
 * state and the ready file to RecceOfflineManager2.onFetchFinished, which then owns the rest of
 * the handling.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import java.util.List;

/**
 * @Description: 离线文件就绪回调
 */
public final class OfflineDownloadListener implements RecceOfflineManager2.FileReadyCallback {

    public final List<RecceOfflineFile> list;
    public final Context context;
    public final String businessId;
    public final Runnable runnable;
    /**
     * An array rather than a plain boolean, so that any other object given the same array
     * reference, such as a ResourceReadyRunnable, reads and writes the same values.
     */
    public final boolean[] flags;
    public final ResourceReadyCallback callback;

    public OfflineDownloadListener(List<RecceOfflineFile> list, Context context, String businessId, Runnable runnable, boolean[] flags, ResourceReadyCallback callback) {
        this.list = list;
        this.context = context;
        this.businessId = businessId;
        this.runnable = runnable;
        this.flags = flags;
        this.callback = callback;
    }

    private static RecceOfflineManager2.FileReadyCallback create(List<RecceOfflineFile> list, Context context, String businessId, Runnable runnable, boolean[] flags, ResourceReadyCallback callback) {
        return new OfflineDownloadListener(list, context, businessId, runnable, flags, callback);
    }

    @Override
    public void onFileReady(RecceOfflineFile offlineFile) {
        RecceOfflineManager2.onFetchFinished(list, context, businessId, runnable, flags, callback, offlineFile);
    }
}
