/*
 * Forwards a ResultCallback delivery to RecceOfflineHornManager.processBundles with the six values
 * captured at construction, and appends the delivered object cast to RecceOfflineBundles. The
 * flags array is shared by reference with the code that built the callback. The delegate is handed
 * on unchanged and is never called from this class.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class BundlesFlagsCallback implements ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RecceOfflineHornManager loader;
    public final String directory;
    public final RecceOfflineManager3.HornEventListener options;
    /**
     * Held without copying, so updates that other holders make to the array's elements reach
     * processBundles.
     */
    public final boolean[] flags;
    public final RecceOfflineHornManager.CompletionListener delegate;
    public final Context context;

    public BundlesFlagsCallback(final RecceOfflineHornManager loader, final String directory, final RecceOfflineManager3.HornEventListener options, final boolean[] flags, final RecceOfflineHornManager.CompletionListener delegate, final Context context) {
        this.loader = loader;
        this.directory = directory;
        this.options = options;
        this.flags = flags;
        this.delegate = delegate;
        this.context = context;
    }

    private static ResultCallback create(final RecceOfflineHornManager loader, final String directory, final RecceOfflineManager3.HornEventListener options, final boolean[] flags, final RecceOfflineHornManager.CompletionListener delegate, final Context context) {

        return new BundlesFlagsCallback(loader, directory, options, flags, delegate, context);
    }

    @Override
    public final void onReady(final Object object) {
        // The argument order differs from the constructor: context comes after delegate, and the
        // cast object comes last. A null passes the cast, and any other type throws
        // ClassCastException.
        RecceOfflineHornManager.processBundles(this.loader, this.directory, this.options, this.flags, this.delegate, this.context, (RecceOfflineBundles) object);
    }
}
