/*
 * A Runnable that, when run, passes a shared flag array, a callback and a resolved path, version
 * and source to RecceOfflineManager2.invokeSuccessOnce.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

public final class SourceLoadRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the array reference is stored, so the flag is shared with every other holder of the
     * same array.
     */
    public final boolean[] called;
    public final ResourceReadyCallback callback;
    public final String path;
    public final ResourceReadyCallback.RecceOfflineSource source;
    public final String version;

    @Override
    public final void run() {
        RecceOfflineManager2.invokeSuccessOnce(this.called, this.callback, this.path, this.version, this.source);
    }

    private SourceLoadRunnable(boolean[] zArr, ResourceReadyCallback resourceReadyCallback, String str, String str2, ResourceReadyCallback.RecceOfflineSource recceOfflineSource) {
        this.called = zArr;
        this.callback = resourceReadyCallback;
        this.path = str;
        this.version = str2;
        this.source = recceOfflineSource;
    }

    /**
     * The constructor is private, so instances are made only through this factory, which takes its
     * arguments in the same order as the fields are passed on in run().
     */
    public static Runnable create(boolean[] zArr, ResourceReadyCallback resourceReadyCallback, String str, String str2, ResourceReadyCallback.RecceOfflineSource recceOfflineSource) {
        return new SourceLoadRunnable(zArr, resourceReadyCallback, str, str2, recceOfflineSource);
    }
}
