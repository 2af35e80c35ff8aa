/*
 * Implements RecceContext.LoadCallback by passing each load result to
 * RecceContext.onBundleLoadResult, together with the flags, the bundle load callback and the
 * sources array captured at construction.
 */
package com.meituan.android.recce.context;

import com.meituan.android.recce.offline.ResourceReadyCallback.RecceOfflineSource;
import com.meituan.robust.ChangeQuickRedirect;

public final class OfflineResultCallback implements RecceContext.LoadCallback {

    public final RecceContext context;
    /**
     * Both arrays are held by reference, not copied, so elements that RecceContext writes through
     * this object are seen by every other holder of the same arrays.
     */
    public final Boolean[] flags;
    public final RecceContext.BundleLoadCallback callback;
    public final RecceOfflineSource[] sources;

    public OfflineResultCallback(RecceContext context,
                                 Boolean[] flags,
                                 RecceContext.BundleLoadCallback callback,
                                 RecceOfflineSource[] sources) {
        this.context = context;
        this.flags = flags;
        this.callback = callback;
        this.sources = sources;
    }

    private static RecceContext.LoadCallback create(RecceContext context,
                                                    Boolean[] flags,
                                                    RecceContext.BundleLoadCallback callback,
                                                    RecceOfflineSource[] sources) {
        return new OfflineResultCallback(context, flags, callback, sources);
    }

    @Override
    public final void onLoadResult(boolean success, RecceOfflineSource source) {
        context.onBundleLoadResult(flags, callback, sources, success, source);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
