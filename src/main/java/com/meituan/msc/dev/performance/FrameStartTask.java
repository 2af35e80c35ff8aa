/*
 * Runnable that starts the monitor's frame recorder on whichever thread TaskExecutor runs it; that
 * thread's Choreographer then delivers the frames.
 */
package com.meituan.msc.dev.performance;

import com.meituan.robust.ChangeQuickRedirect;

public final class FrameStartTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    private final FpsMonitor monitor;

    public FrameStartTask(FpsMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        FpsMonitor.getFrameRecorder(this.monitor).start();
    }
}
