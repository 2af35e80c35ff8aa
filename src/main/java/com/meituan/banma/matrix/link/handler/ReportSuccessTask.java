/*
 * Runs on the report thread after a batch gets a parsed reply. It marks the current tick as a
 * success, releases the batch, counts delivered records for LinkMonitor, and deletes every entity
 * not named in the reply's fail list. Failed upload ids are turned back into entity ids through
 * the callback's map, so the matching entities stay stored for a later attempt.
 */
package com.meituan.banma.matrix.link.handler;

import com.meituan.banma.matrix.link.monitor.LinkMonitor;
import com.meituan.banma.matrix.link.request.ReportResult;
import com.meituan.banma.matrix.link.storage.LinkStorage;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

public final class ReportSuccessTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReportCallback callback;
    public final ReportResult reportResult;

    public ReportSuccessTask(ReportCallback reportCallback, ReportResult reportResult2) {
        this.callback = reportCallback;
        this.reportResult = reportResult2;
    }

    @Override
    public final void run() {
        // The mark goes on whichever tick is current when this runs; checkThrottle then sees a
        // recent success and lets ticks report.
        if (IotReportThread.getReportCounter(this.callback.thread) >= 0 && IotReportThread.getReportCounter(this.callback.thread) < IotReportThread.getStatusHistory(this.callback.thread).size()) {
            IotReportThread.getStatusHistory(this.callback.thread).set(IotReportThread.getReportCounter(this.callback.thread), 1);
        }
        if (this.callback.fromDatabase) {
            IotReportThread.removeUploaded(this.callback.thread, this.callback.entities);
        } else {
            LinkStorage.getInstance().removeLoadedKeys(this.callback.entities);
        }
        List arrayList = new ArrayList();
        if (this.reportResult == null || this.reportResult.getFailList() == null) {
            // Without a fail list the whole record count is reported and saveEntities gets an
            // empty list, which deletes the whole batch.
            LinkMonitor.getInstance().report(this.callback.linkInfo.getLinkType(), ((Integer) this.callback.payloadInfo.second).intValue());
        } else {
            // failed upload ids are mapped back to the entity ids that stay stored
            for (Long failedUploadId : this.reportResult.getFailList()) {
                long uploadId = failedUploadId.longValue();
                // Fail ids missing from the map keep no entity but are still subtracted from the
                // count. Example: 10 records with fail list [3, 7] report 8.
                if (this.callback.indexToId.containsKey(Integer.valueOf((int) uploadId))) {
                    arrayList.add(this.callback.indexToId.get(Integer.valueOf((int) uploadId)));
                }
            }
            LinkMonitor.getInstance().report(this.callback.linkInfo.getLinkType(), ((Integer) this.callback.payloadInfo.second).intValue() - this.reportResult.getFailList().size());
        }
        IotReportThread.saveEntities(this.callback.thread, this.callback.entities, arrayList, this.callback.fromDatabase);
    }
}
