/*
 * Holds process-wide executors created once in the static initializer: a serial executor and a
 * general executor obtained from Jarvis, and a scheduled pool named msc-ide-schedule created with
 * a size argument of 1. rethrowUncaught sends a throwable to the current thread's
 * uncaught-exception handler when there is one, and throws it otherwise.
 */
package com.meituan.msc.dev.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class MscExecutors {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Executor EXECUTOR;
    public static final ScheduledExecutorService SCHEDULER;
    public static final Executor SERIAL_EXECUTOR;

    static {
        Paladin.record(4618106207601199280L);
        SERIAL_EXECUTOR = Jarvis.obtainSerialExecutor();
        EXECUTOR = Jarvis.obtainExecutor();
        SCHEDULER = Jarvis.newScheduledThreadPool("msc-ide-schedule", 1);
    }

    public static void rethrowUncaught(Throwable th) {
        Object[] objArr = {th};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fafb6b231f1b6535eb0024a98f6034f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fafb6b231f1b6535eb0024a98f6034f0");
            return;
        }
        // Thread.getUncaughtExceptionHandler falls back to the thread's ThreadGroup, so for a live
        // thread the handler is normally non-null. In that case the throwable is handed over and
        // this method returns normally to its caller.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = Thread.currentThread().getUncaughtExceptionHandler();
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(Thread.currentThread(), th);
        } else if (th instanceof RuntimeException) {
            // Runtime exceptions are rethrown unchanged; checked throwables are wrapped so they
            // propagate without a throws clause.
            throw ((RuntimeException) th);
        } else {
            throw new RuntimeException(th);
        }
    }
}
