/*
 * Connects a Horn config check back to bundle loading. RecceOfflineManager3.fetchBundle creates
 * this listener when a business bean is already cached. onResult then hands the stored bundle
 * name, context and callback to RecceOfflineManager3.refreshBundle.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class HornCheckListener implements RecceOfflineHornManager.CompletionListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    public final String bundleName;
    public final ResourceReadyCallback callback;

    public HornCheckListener(String bundleName, Context context, ResourceReadyCallback callback) {
        this.bundleName = bundleName;
        this.context = context;
        this.callback = callback;
    }

    private static RecceOfflineHornManager.CompletionListener create(String bundleName, Context context, ResourceReadyCallback callback) {
        return new HornCheckListener(bundleName, context, callback);
    }

    @Override
    public final void onResult(boolean refresh) {
        // refreshBundle picks the path by isBusinessEnabled(bundleName): enabled businesses
        // resolve through RecceOfflineManager2, and all others go to a direct offline fetch.
        RecceOfflineManager3.refreshBundle(
                bundleName,
                context,
                callback,
                refresh);
    }
}
