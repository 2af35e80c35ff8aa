/*
 * Runnable base whose final run calls the subclass's execute and reports any Throwable to
 * CrashReporter instead of letting it reach the thread.
 */
package com.meituan.metrics.util.thread;

import com.meituan.crashreporter.CrashReporter;
import com.meituan.robust.ChangeQuickRedirect;

public abstract class SafeRunnable implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (Throwable th) {
            CrashReporter.reportException(th, 1, "safeRun", false);
        }
    }
}
