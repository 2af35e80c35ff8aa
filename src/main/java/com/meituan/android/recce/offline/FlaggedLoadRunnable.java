/*
 * A Runnable that, when run, hands a shared one-element flag array, a callback and an error
 * message to RecceOfflineManager2.invokeFailureOnce.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

public final class FlaggedLoadRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Only the array reference is stored, so every holder of the same array sees and shares one
     * flag.
     */
    public final boolean[] called;
    public final ResourceReadyCallback callback;
    public final String message;

    @Override
    public final void run() {
        RecceOfflineManager2.invokeFailureOnce(this.called, this.callback, this.message);
    }

    private FlaggedLoadRunnable(boolean[] zArr, ResourceReadyCallback resourceReadyCallback, String str) {
        this.called = zArr;
        this.callback = resourceReadyCallback;
        this.message = str;
    }

    /**
     * The constructor is private, so instances are made only through this factory.
     */
    public static Runnable create(boolean[] zArr, ResourceReadyCallback resourceReadyCallback, String str) {
        return new FlaggedLoadRunnable(zArr, resourceReadyCallback, str);
    }
}
