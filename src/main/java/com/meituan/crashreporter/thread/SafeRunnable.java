/*
 * Runnable base whose final run() calls execute() and hands anything thrown, Errors included, to
 * CrashReporter instead of letting it escape the thread.
 */
package com.meituan.crashreporter.thread;

import com.meituan.crashreporter.CrashReporter;

public abstract class SafeRunnable implements Runnable {

    @Override
    public final void run() {
        try {
            execute();
        }
        //Throwable会catch许多OOM之类的Error,不处理，为了catch error这里捕获Throwable
        catch (Throwable e) {
            CrashReporter.reportException(e, 1, "safeRun", false);
        }
    }

    public abstract void execute();
}
