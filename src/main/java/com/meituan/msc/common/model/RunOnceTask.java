/*
 * A Runnable whose execute body runs at most once: the first run flips started from false to true,
 * and any later run, on any thread, does nothing.
 */
package com.meituan.msc.common.model;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class RunOnceTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final AtomicBoolean started = new AtomicBoolean(false);

    @Override
    public final void run() {
        if (started.compareAndSet(false, true)) {
            execute();
        }
    }

    public abstract void execute();
}
