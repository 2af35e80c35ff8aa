/*
 * Runnable that, when run, reports an initialization failure by passing its captured context and
 * error to the static RecceContext.reportInitFailure.
 */
package com.meituan.android.recce.context;

import com.meituan.robust.ChangeQuickRedirect;

public final class OfflineErrorTask implements Runnable {

    public final RecceContext context;
    public final Throwable error;

    private OfflineErrorTask(RecceContext context, Throwable error) {
        this.context = context;
        this.error = error;
    }

    /**
     * Declared to return Runnable; the context and error are captured now and read only when run
     * executes.
     */
    public static Runnable create(RecceContext context, Throwable error) {
        return new OfflineErrorTask(context, error);
    }

    @Override
    public final void run() {
        RecceContext.reportInitFailure(context, error);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
}
