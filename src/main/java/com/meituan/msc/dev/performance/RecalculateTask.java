/*
 * Runnable that the monitor's scheduled executor runs once per second; each run closes the current
 * frame window and stores its FPS samples.
 */
package com.meituan.msc.dev.performance;

import com.meituan.robust.ChangeQuickRedirect;

public final class RecalculateTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FpsMonitor monitor;

    public RecalculateTask(FpsMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        FpsMonitor.recalculate(this.monitor);
    }
}
