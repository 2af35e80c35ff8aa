/*
 * Stateless Runnable reused as one shared instance; its run only calls
 * DebugIntentHandler.onBusinessPackageCached with no arguments.
 */
package com.meituan.msc.dev.devtools;

import com.meituan.robust.ChangeQuickRedirect;

public final class InvokeRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final InvokeRunnable INSTANCE = new InvokeRunnable();

    public static Runnable getInstance() {
        return INSTANCE;
    }

    @Override
    public final void run() {
        DebugIntentHandler.onBusinessPackageCached();
    }
}
