/*
 * Turns a ResultCallback delivery into RecceOfflineHornManager.onRecceOfflineBundlesFetched,
 * passing the captured loader and context along with the delivered object cast to
 * RecceOfflineBundles.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class BundlesCallback implements ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RecceOfflineHornManager loader;
    public final Context context;

    public BundlesCallback(final RecceOfflineHornManager loader, final Context context) {
        this.loader = loader;
        this.context = context;
    }

    private static ResultCallback create(final RecceOfflineHornManager loader, final Context context) {

        return new BundlesCallback(loader, context);
    }

    @Override
    public final void onReady(final Object object) {
        // A null object passes the cast unchanged, while an object of any other type throws
        // ClassCastException here.
        RecceOfflineHornManager.onRecceOfflineBundlesFetched(this.loader, this.context, (RecceOfflineBundles) object);
    }
}
