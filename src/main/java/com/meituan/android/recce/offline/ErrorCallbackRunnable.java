/*
 * Holds a callback and an error message so that notifyError can post the delivery to the main
 * thread. run calls deliverError, which invokes onResourceError without a null check.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 代理 Runnable：用于在主线程中调用 Error callback
 *
 */
public final class ErrorCallbackRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ResourceReadyCallback callback;
    public final String message;

    private ErrorCallbackRunnable(final ResourceReadyCallback cb, final String msg) {
        this.callback = cb;
        this.message = msg;
    }

    public static Runnable create(final ResourceReadyCallback cb, final String msg) {
        return new ErrorCallbackRunnable(cb, msg);
    }

    @Override
    public final void run() {
        RecceOfflineManager.deliverError(callback, message);
    }
}
