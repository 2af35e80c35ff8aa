/*
 * Receives a RecceOfflineHornBusinessBean through ResultCallback and passes it, with the captured
 * loader, bundle name, context, flag and completion listener, to
 * RecceOfflineHornManager.reFetchSpecifiedBundle. The bean is cast and passed last: null passes
 * through, and any other type throws ClassCastException. The flag is a plain boolean copied at
 * construction, so later changes made by the creator are not seen.
 */
package com.meituan.android.recce.offline;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public final class HornBusinessCallback implements ResultCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final RecceOfflineHornManager loader;
    public final String bundleName;
    public final Context context;
    public final boolean flag;
    public final RecceOfflineHornManager.CompletionListener delegate;

    public HornBusinessCallback(final RecceOfflineHornManager loader, final String bundleName, final Context context, final boolean flag, final RecceOfflineHornManager.CompletionListener delegate) {
        this.loader = loader;
        this.bundleName = bundleName;
        this.context = context;
        this.flag = flag;
        this.delegate = delegate;
    }

    private static ResultCallback create(final RecceOfflineHornManager loader, final String bundleName, final Context context, final boolean flag, final RecceOfflineHornManager.CompletionListener delegate) {

        return new HornBusinessCallback(loader, bundleName, context, flag, delegate);
    }

    @Override
    public final void onReady(final Object object) {
        RecceOfflineHornManager.reFetchSpecifiedBundle(this.loader, this.bundleName, this.context, this.flag, this.delegate, (RecceOfflineHornBusinessBean) object);
    }
}
