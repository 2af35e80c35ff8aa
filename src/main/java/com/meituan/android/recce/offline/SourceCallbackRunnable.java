/*
 * Captures a success result so that notifySuccess can post it to the main looper. run hands all
 * four stored values to deliverSuccess unchanged, so the callback sees the original path, version
 * and source on a later main-loop turn.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 代理 Runnable：用于在主线程中调用 Success callback
 */
public final class SourceCallbackRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ResourceReadyCallback callback;
    public final String localPath;
    public final String version;
    public final ResourceReadyCallback.RecceOfflineSource src;

    private SourceCallbackRunnable(final ResourceReadyCallback cb, final String path,
                                     final String version, final ResourceReadyCallback.RecceOfflineSource source) {
        this.callback = cb;
        this.localPath = path;
        this.version = version;
        this.src = source;
    }

    /**
     * Values are fixed at creation. The callback must be non-null, because deliverSuccess calls it
     * directly.
     */
    public static Runnable create(final ResourceReadyCallback cb, final String path,
                                  final String version, final ResourceReadyCallback.RecceOfflineSource source) {
        return new SourceCallbackRunnable(cb, path, version, source);
    }

    @Override
    public final void run() {
        RecceOfflineManager.deliverSuccess(callback, localPath, version, src);
    }
}
