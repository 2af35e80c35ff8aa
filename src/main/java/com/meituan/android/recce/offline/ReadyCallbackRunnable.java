/*
 * Holds a callback and a message so that, when run, both are passed to
 * InternalResourceReadyCallback.notifyError. Only an error path is carried, and the private
 * constructor leaves create as the way to build one from outside.
 */
package com.meituan.android.recce.offline;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 代理 Runnable：用于转发错误回调
 *
 */
public final class ReadyCallbackRunnable implements Runnable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final ResourceReadyCallback callback;
    public final String message;


    private ReadyCallbackRunnable(final ResourceReadyCallback callback,
                                  final String message) {
        this.callback = callback;
        this.message = message;
    }

    public static Runnable create(final ResourceReadyCallback callback, final String message) {
        return new ReadyCallbackRunnable(callback, message);
    }

    @Override
    public final void run() {
        InternalResourceReadyCallback.notifyError(callback, message);
    }
}
