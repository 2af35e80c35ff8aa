/*
 * Runs in fetchBundle's branch for a bundle that has no Horn config yet. It asks
 * RecceOfflineHornManager for the config on a background executor, and the reply comes back
 * through HornFetchListener into refreshHorn. refreshHorn then resolves the resource path when
 * Horn marks the business enabled, and otherwise fails the shared InternalResourceReadyCallback.
 * fetchBundle hands that same callback to a parallel offline-resource fetch, so the callback can
 * hear from both paths.
 */
package com.meituan.android.recce.offline;

import android.content.Context;
import android.os.AsyncTask;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class HornConfigFetchTask extends AsyncTask<java.lang.Void, java.lang.Void, java.lang.Void> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final android.content.Context context;
    public final java.lang.String businessId;
    public final InternalResourceReadyCallback callback;

    public HornConfigFetchTask(android.content.Context context, java.lang.String businessId, com.meituan.android.recce.offline.InternalResourceReadyCallback callback) {
        this.context = context;
        this.businessId = businessId;
        this.callback = callback;
    }

    @Override
    protected java.lang.Void doInBackground(java.lang.Void... params) {
        // The manager reports back through the listener rather than a return value, so this method
        // just returns null.
        RecceOfflineHornManager.getInstance().getOfflineHornConfig(
                context,
                businessId,
                new HornFetchListener(businessId, context, callback));
        return null;
    }

    public static void refreshHorn(java.lang.String str, android.content.Context context, InternalResourceReadyCallback internalResourceReadyCallback, boolean z) {
        // The boolean is boxed as a Byte, 1 or 0, so it fits the Object[] handed to PatchProxy.
        Object[] objArr = {str, context, internalResourceReadyCallback, new Byte(z ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = HornConfigFetchTask.changeQuickRedirect;
        // When a Robust patch is registered for this static method, the call goes to the patch and
        // the branches below are skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "b42c7391237968413e8f6b577b01dec6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "b42c7391237968413e8f6b577b01dec6");
        } else if (RecceOfflineHornManager.getInstance().isBusinessEnabled(str)) {
            // The lookup gets the application context rather than the caller's context.
            RecceOfflineManager2.getRecceResourcePath(context.getApplicationContext(), str, internalResourceReadyCallback);
        } else {
            // With no enabled Horn entry for this business, the callback fails with a fixed
            // message and nothing is loaded.
            internalResourceReadyCallback.onFail("没有拉取到 Horn 配置");
        }
    }
}
