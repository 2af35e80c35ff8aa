/*
 * Binds a Context and a business id, so that each onFileReady passes the file and flag on to
 * RecceOfflineManager2.prefetchFile.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class ContextNameListener implements OfflineFileCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Context context;
    /**
     * Captured once and used for every file this listener receives.
     */
    public final String businessId;

    @Override
    public final void onFileReady(RecceOfflineFile recceOfflineFile, boolean z) {
        RecceOfflineManager2.prefetchFile(this.context, this.businessId, recceOfflineFile, z);
    }

    public ContextNameListener(Context context2, String str) {
        this.context = context2;
        this.businessId = str;
    }

    private static OfflineFileCallback create(Context context2, String str) {
        return new ContextNameListener(context2, str);
    }
}
