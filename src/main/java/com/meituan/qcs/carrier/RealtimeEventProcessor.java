/*
 * Consumes realtime events on a worker thread and hands them in batches to the executor, where
 * RealtimeUploadTask stores and uploads them. Events collect in buffer until five are held, or
 * until an idle null tick finds a partial batch. The batch is copied into a new list and the
 * buffer cleared before the task is queued, so the task owns its list while the worker keeps
 * filling buffer. The static getters give RealtimeUploadTask its store, uploader and log tag.
 */
package com.meituan.qcs.carrier;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.qcs.carrier.cache.EventStore;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * the high priority event
 * should inform immediately to back end
 */

public class RealtimeEventProcessor extends QueueWorker<CarrierEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5137247134028477061L);
    }

    public static final String TAG = RealtimeEventProcessor.class.getSimpleName();

    public EventStore eventCache;
    public Executor executor;
    public CarrierReporter uploader;
    public List<CarrierEvent> buffer;

    public static EventStore getEventCache(RealtimeEventProcessor processor) {
        return processor.eventCache;
    }

    public static CarrierReporter getUploader(RealtimeEventProcessor processor) {
        return processor.uploader;
    }

    public static String getTag() {
        return TAG;
    }

    public RealtimeEventProcessor(@NonNull BoundedQueue<CarrierEvent> queue,
                                  @NonNull Executor executor,
                                  @NonNull EventStore eventCache,
                                  @NonNull CarrierReporter uploader) {
        super("QCS-CarrierRealtimeProcessor", queue);
        Object[] objects = new Object[]{queue, executor, eventCache, uploader};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "40e03963e6113002ad5639993a9df4c6",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false,
                    "40e03963e6113002ad5639993a9df4c6");
            return;
        }
        buffer = new ArrayList<>();
        this.eventCache = eventCache;
        this.executor = executor;
        this.uploader = uploader;
    }

    @Override
    public final void process(@Nullable CarrierEvent event) {
        if (event != null) {
            buffer.add(event);
        }
        if ((event == null && buffer.size() > 0) || buffer.size() >= 5) {
            // Copy first because the task runs on another thread, and passing buffer itself would
            // let the next clear or add change the list during upload. Example: the fifth add
            // makes the size 5, those five events go to the task, and buffer starts again empty.
            List<CarrierEvent> sendBatch = new ArrayList<>(buffer);
            buffer.clear();
            executor.execute(new RealtimeUploadTask(this, sendBatch));
        }
    }

    /**
     * Applies the same batching and hand-off as process.
     */
    private void addAndFlush(@Nullable CarrierEvent event) {
        if (event != null) {
            buffer.add(event);
        }
        if ((event == null && buffer.size() > 0) || buffer.size() >= 5) {
            List<CarrierEvent> sendBatch = new ArrayList<>(buffer);
            buffer.clear();
            executor.execute(new RealtimeUploadTask(this, sendBatch));
        }
    }
}
