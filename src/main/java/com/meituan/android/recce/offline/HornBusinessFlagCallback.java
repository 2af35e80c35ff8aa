/*
 * Works like a completion-less HornBusinessCallback: onReady casts the delivered object to
 * RecceOfflineHornBusinessBean and calls RecceOfflineHornManager.processBusinessResult with the
 * loader, bundle name, context and flag captured at construction. The flag value is fixed once the
 * callback is built.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class HornBusinessFlagCallback implements ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RecceOfflineHornManager loader;
    public final String bundleName;
    public final Context context;
    public final boolean flag;

    public HornBusinessFlagCallback(final RecceOfflineHornManager loader, final String bundleName, final Context context, final boolean flag) {
        this.loader = loader;
        this.bundleName = bundleName;
        this.context = context;
        this.flag = flag;
    }

    private static ResultCallback create(final RecceOfflineHornManager loader, final String bundleName, final Context context, final boolean flag) {

        return new HornBusinessFlagCallback(loader, bundleName, context, flag);
    }

    @Override
    public final void onReady(final Object object) {
        RecceOfflineHornManager.processBusinessResult(this.loader, this.bundleName, this.context, this.flag, (RecceOfflineHornBusinessBean) object);
    }
}
