/*
 * Adapts RecceOfflineFile.AvailabilityCallback to RecceContext, sending each availability result
 * to logOfflineFileCheck together with the loader and application context captured at
 * construction.
 */
package com.meituan.android.recce.context;

import android.content.Context;

import com.meituan.android.recce.offline.RecceOfflineFile;
import com.meituan.robust.ChangeQuickRedirect;

public final class OfflineLoadCallback implements RecceOfflineFile.AvailabilityCallback {
    public final RecceContext context;
    public final RecceOfflineFile loader;
    /**
     * Android Context passed on unchanged to logOfflineFileCheck alongside the RecceContext.
     */
    public final Context appContext;

    public OfflineLoadCallback(RecceContext context,
                               RecceOfflineFile loader,
                               Context appContext) {
        this.context = context;
        this.loader = loader;
        this.appContext = appContext;
    }

    private static RecceOfflineFile.AvailabilityCallback create(RecceContext context,
                                                                RecceOfflineFile loader,
                                                                Context appContext) {
        return new OfflineLoadCallback(context, loader, appContext);
    }

    @Override
    public final void onResult(boolean available) {
        context.logOfflineFileCheck(loader, appContext, available);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
