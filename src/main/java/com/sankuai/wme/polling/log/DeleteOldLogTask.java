/*
 * Runnable that, when run, deletes every polling log row with time at or before deleteTime and
 * writes the returned row count to the debug log.
 */
package com.sankuai.wme.polling.log;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.utils.AppLogger;

public final class DeleteOldLogTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final long deleteTime;

    public DeleteOldLogTask(long deleteTime) {
        this.deleteTime = deleteTime;
    }

    @Override
    public final void run() {
        AppLogger.logDebug("deletePreviousLog count:" + PollingLogStats.deleteLogsBefore(this.deleteTime));
    }
}
