/*
 * Turns a boolean completion result into a call to RecceOfflineHornManager.finishBundleCallback,
 * passing the loader, options, flags, version and delegate captured at construction, with the
 * success value last.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

public final class BooleanCallback implements RecceOfflineHornManager.CompletionListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RecceOfflineHornManager loader;
    public final RecceOfflineManager3.HornEventListener options;
    /**
     * The array is stored by reference, not copied, so element changes made by whoever built this
     * callback are visible when onResult forwards it.
     */
    public final boolean[] flags;
    public final String version;
    public final RecceOfflineHornManager.CompletionListener delegate;

    public BooleanCallback(final RecceOfflineHornManager loader, final RecceOfflineManager3.HornEventListener options, final boolean[] flags, final String version, final RecceOfflineHornManager.CompletionListener delegate) {
        this.loader = loader;
        this.options = options;
        this.flags = flags;
        this.version = version;
        this.delegate = delegate;
    }

    private static RecceOfflineHornManager.CompletionListener create(final RecceOfflineHornManager loader, final RecceOfflineManager3.HornEventListener options, final boolean[] flags, final String version, final RecceOfflineHornManager.CompletionListener delegate) {

        return new BooleanCallback(loader, options, flags, version, delegate);
    }

    @Override
    public final void onResult(final boolean success) {
        // The call runs on whichever thread invokes onResult; no thread switch or queuing happens
        // here.
        RecceOfflineHornManager.finishBundleCallback(this.loader, this.options, this.flags, this.version, this.delegate, success);
    }
}
