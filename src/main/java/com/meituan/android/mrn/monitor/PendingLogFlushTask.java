/*
 * Sends every buffered log of the reporter in one realtime call and then empties the buffer; the
 * reporter submits it to its executor to flush on demand, without waiting for the batch threshold.
 */
package com.meituan.android.mrn.monitor;

import com.meituan.android.common.babel.Babel;
import com.meituan.robust.ChangeQuickRedirect;

public final class PendingLogFlushTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ResourceReporter reporter;

    public PendingLogFlushTask(ResourceReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public final void run() {
        Babel.logRT(reporter.pendingLogs);
        reporter.pendingLogs.clear();
    }
}
