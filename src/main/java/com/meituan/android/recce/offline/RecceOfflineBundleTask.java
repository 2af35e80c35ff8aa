/*
 * Wraps one request to resolve an offline bundle's resource path as a Runnable, so it can be
 * handed to an executor or handler. Running it forwards every captured argument unchanged to
 * BundleLoader.resolveResourcePathInWorkerThread.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class RecceOfflineBundleTask implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final RecceOfflineBundleInfo bundleInfo;
    public final Context context;
    public final String businessId;
    public final ResourceReadyCallback callback;
    /**
     * Captured when the task is built and forwarded unchanged, so a delay before run() does not
     * alter the start point the loader receives.
     */
    public final long startTime;

    private RecceOfflineBundleTask(RecceOfflineBundleInfo bundleInfo,
                                   Context context, String businessId,
                                   ResourceReadyCallback callback, long startTime) {
        this.bundleInfo = bundleInfo;
        this.context = context;
        this.businessId = businessId;
        this.callback = callback;
        this.startTime = startTime;
    }

    /**
     * The constructor is private, so this factory is the only way to build the task, and callers
     * see only the Runnable type.
     */
    public static Runnable create(RecceOfflineBundleInfo bundleInfo,
                                  Context context, String businessId,
                                  ResourceReadyCallback callback, long startTime) {
        return new RecceOfflineBundleTask(bundleInfo, context, businessId, callback, startTime);
    }

    @Override
    public final void run() {
        BundleLoader.resolveResourcePathInWorkerThread(bundleInfo, context, businessId, callback, startTime);
    }
}
