/*
 * Runs on the report thread after a batch fails. It releases the batch so it can be picked up
 * again, through uploadingIds for database rows or LinkStorage's loaded keys for real-time
 * entries, and deletes nothing.
 */
package com.meituan.banma.matrix.link.handler;

import com.meituan.banma.matrix.link.storage.LinkStorage;
import com.meituan.robust.ChangeQuickRedirect;

public final class ReportFailureTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReportCallback callback;

    public ReportFailureTask(ReportCallback reportCallback) {
        this.callback = reportCallback;
    }

    @Override
    public final void run() {
        // A current tick marked paused is set to 2. The check reads whichever tick is current when
        // this task runs, not the tick that sent the batch.
        if (IotReportThread.getReportCounter(this.callback.thread) >= 0
                && IotReportThread.getReportCounter(this.callback.thread) < IotReportThread.getStatusHistory(this.callback.thread).size()
                && ((Integer) IotReportThread.getStatusHistory(this.callback.thread).get(IotReportThread.getReportCounter(this.callback.thread))).intValue() == 0) {
            IotReportThread.getStatusHistory(this.callback.thread).set(IotReportThread.getReportCounter(this.callback.thread), 2);
        }
        if (this.callback.fromDatabase) {
            IotReportThread.removeUploaded(this.callback.thread, this.callback.entities);
        } else {
            LinkStorage.getInstance().removeLoadedKeys(this.callback.entities);
        }
    }
}
