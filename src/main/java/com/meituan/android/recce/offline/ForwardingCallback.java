/*
 * Adapts a CompletionListener result into a call to RecceOfflineHornManager.finishCallback. It
 * passes along the manager, horn event listener, flag array, business id and downstream listener
 * captured at construction. Nothing is computed here: onResult hands every stored value plus the
 * boolean result to finishCallback, so the completion logic lives there.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 用于转发 HornManager 的回调并触发 finishCallback
 *
 */
public final class ForwardingCallback implements RecceOfflineHornManager.CompletionListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final RecceOfflineHornManager manager;
    public final RecceOfflineManager3.HornEventListener config;
    /**
     * Stored by reference, so finishCallback and whoever built this listener read and change the
     * same array.
     */
    public final boolean[] flags;
    public final String businessId;
    public final RecceOfflineHornManager.CompletionListener callback;

    public ForwardingCallback(final RecceOfflineHornManager manager,
                              final RecceOfflineManager3.HornEventListener config,
                              final boolean[] flags,
                              final String businessId,
                              final RecceOfflineHornManager.CompletionListener callback) {
        this.manager = manager;
        this.config = config;
        this.flags = flags;
        this.businessId = businessId;
        this.callback = callback;
    }

    private static RecceOfflineHornManager.CompletionListener create(
            final RecceOfflineHornManager manager,
            final RecceOfflineManager3.HornEventListener config,
            final boolean[] flags,
            final String businessId,
            final RecceOfflineHornManager.CompletionListener callback) {
        return new ForwardingCallback(manager, config, flags, businessId, callback);
    }

    @Override
    public final void onResult(final boolean resultSuccess) {
        Object[] objArr = {Byte.valueOf(resultSuccess ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a Robust patch is registered for this method, PatchProxy runs it instead and the
        // forwarding below is skipped.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "");
        } else {
            RecceOfflineHornManager.finishCallback(this.manager, this.config, this.flags, this.businessId, this.callback, resultSuccess);
        }
    }
}
