/*
 * Writes a batch to the EventStore first, then uploads it synchronously. The stored rows are
 * deleted by the ids that insertAll returned only when uploadSync reports success. A failed upload
 * or any exception leaves the events in the store, and exceptions are logged rather than thrown to
 * the executor.
 */
package com.meituan.qcs.carrier;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

/**
 * RealtimeEventProcessor's task for upload events
 */

public final class RealtimeUploadTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RealtimeEventProcessor processor;
    public final List batch;

    public RealtimeUploadTask(RealtimeEventProcessor processor, List sendBatch) {
        this.processor = processor;
        this.batch = sendBatch;
    }

    @Override
    public final void run() {
        try {
            long[] ids = RealtimeEventProcessor.getEventCache(processor).insertAll(batch);
            boolean ok = RealtimeEventProcessor.getUploader(processor).uploadSync(batch);
            if (ok) {
                RealtimeEventProcessor.getEventCache(processor).deleteByIds(ids);
            }
        } catch (Exception e) {
            CarrierUtils.logInfo(RealtimeEventProcessor.getTag(), String.valueOf(e));
        }
    }
}
