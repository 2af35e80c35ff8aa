/*
 * Adapter that forwards each onChecked flag and file to RecceOfflineManager2.completeFetch,
 * together with the ResultCallback captured at construction.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

public final class CallbackResultListener implements OfflineCheckCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction and passed unchanged on every onChecked call.
     */
    public final RecceOfflineManager2.ResultCallback callback;

    @Override
    public final void onChecked(boolean z, RecceOfflineFile recceOfflineFile) {
        RecceOfflineManager2.completeFetch(this.callback, z, recceOfflineFile);
    }

    public CallbackResultListener(RecceOfflineManager2.ResultCallback resultCallback) {
        this.callback = resultCallback;
    }

    private static OfflineCheckCallback create(RecceOfflineManager2.ResultCallback resultCallback) {
        return new CallbackResultListener(resultCallback);
    }
}
