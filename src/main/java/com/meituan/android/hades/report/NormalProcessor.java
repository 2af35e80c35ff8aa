/*
 * Buffers reported event batches in a BatchQueue and writes them to the database through
 * BizEventDao. reportEvents enqueues a batch, wakes a waiting consumer, then flushes: directly off
 * the main thread, or on the scheduler when called from the main thread. A flush drains every
 * queued batch into pendingEvents, inserts them, logs their types and clears the list.
 * scheduleInsertTask is a periodic form of the same drain-and-insert that cancels itself once a
 * run finds nothing to insert.
 */
package com.meituan.android.hades.report;

import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.hades.Store;
import com.meituan.android.hades.report.sql.BizEventDao;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class NormalProcessor extends BizReporter {
    public static final String TAG = "NormalProcessor";
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public BatchQueue<HadesBizEvent> eventQueue;
    public ScheduledExecutorService scheduler;
    public BizEventDao eventDao;
    public Store logger;
    /**
     * Events drained but not yet inserted. The list is cleared only after insertEvents returns, so
     * events from an interrupted insert stay here and go out with the next flush.
     */
    public List<HadesBizEvent> pendingEvents;
    /**
     * Delay between periodic runs, in milliseconds.
     */
    public int processingInterval;
    /**
     * Volatile so that a task scheduled on one thread is seen by the null and cancel checks on
     * another.
     */
    public volatile ScheduledFuture<?> scheduledTask;

    static {
        Paladin.record(3546066599949492106L);
    }

    public NormalProcessor(@NonNull ScheduledExecutorService executor, @NonNull BatchQueue<HadesBizEvent> queue, @NonNull BizEventDao dao, Store logger, int interval) {
        Object[] objArr = {executor, queue, dao, logger, new Integer(interval)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "61f6b73363748005458d934cc0c6c84c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "61f6b73363748005458d934cc0c6c84c");
            return;
        }
        this.pendingEvents = new ArrayList<>();
        // Default that the interval argument overwrites a few lines below.
        this.processingInterval = 1000;
        this.eventQueue = queue;
        this.eventDao = dao;
        this.scheduler = executor;
        this.logger = logger;
        this.processingInterval = interval;
    }

    private void scheduleInsertTask() {
        // Schedules only when no task exists or the last one was cancelled, so repeated calls
        // while a task is live do not stack tasks.
        if (this.scheduledTask == null || this.scheduledTask.isCancelled()) {
            this.logger.saveString(TAG, "current params processingInterval: " + this.processingInterval);
            // The first run starts with zero delay. Each later run starts processingInterval ms
            // after the previous one ends, so a slow insert never overlaps the next run.
            this.scheduledTask = this.scheduler.scheduleWithFixedDelay(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    try {
                        List<List<HadesBizEvent>> drainAll = NormalProcessor.this.eventQueue.drainAll();
                        if (drainAll != null) {
                            for (List<HadesBizEvent> list : drainAll) {
                                NormalProcessor.this.pendingEvents.addAll(list);
                            }
                        }
                        // A run that inserts something returns and stays scheduled. The first run
                        // that finds nothing cancels the task, so the next scheduleInsertTask call
                        // can start a fresh one.
                        if (NormalProcessor.this.pendingEvents.size() > 0) {
                            NormalProcessor.this.eventDao.insertEvents(NormalProcessor.this.pendingEvents);
                            String joinEventTypes = NormalProcessor.this.joinEventTypes(NormalProcessor.this.pendingEvents);
                            NormalProcessor.this.logger.saveString(TAG, "insert events types: " + joinEventTypes);
                            NormalProcessor.this.pendingEvents.clear();
                            return;
                        }
                        NormalProcessor.this.cancelScheduledTask();
                    } catch (InterruptedException e) {
                        NormalProcessor.this.logger.saveString(TAG, "insert error: " + e.getLocalizedMessage());
                    }
                }
            }, 0L, (long) this.processingInterval, TimeUnit.MILLISECONDS);
        }
    }

    private void cancelScheduledTask() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9953c53501c3a6ef78dade78cbebbc47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9953c53501c3a6ef78dade78cbebbc47");
            return;
        }
        this.logger.saveString(TAG, "notifyCancel");
        if (this.scheduledTask != null && !this.scheduledTask.isCancelled()) {
            // cancel(true) may interrupt a run in progress. The resulting cancelled state is what
            // scheduleInsertTask checks before rescheduling.
            this.scheduledTask.cancel(true);
        }
    }

    @Override
    public final void reportEvents(@Nullable List<HadesBizEvent> list, String str, ReportConfigCallback reportConfigCallback) {
        // A null or empty list is ignored entirely: nothing is enqueued and no flush runs.
        if (list != null && !list.isEmpty()) {
            BatchQueue<HadesBizEvent> batchQueue = this.eventQueue;
            Object[] objArr = {list};
            ChangeQuickRedirect changeQuickRedirect2 = BatchQueue.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, batchQueue, changeQuickRedirect2, false, "cef72232b8fddee67d878a9b5ba3d6e2", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, batchQueue, changeQuickRedirect2, false, "cef72232b8fddee67d878a9b5ba3d6e2");
            } else if (list != null && !list.isEmpty() && batchQueue.size.get() < batchQueue.capacity) {
                if (batchQueue.queue.offer(list)) {
                    batchQueue.size.incrementAndGet();
                }
                // compareAndSet lets only one producer clear the waiting flag and signal. The lock
                // is held around signal because a Condition may only be signalled by the thread
                // holding its lock.
                if (batchQueue.waiting.compareAndSet(true, false)) {
                    batchQueue.lock.lock();
                    batchQueue.notEmpty.signal();
                    batchQueue.lock.unlock();
                }
            }
            // Database writes must not run on the main thread
            if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                // Hands the flush to the scheduler so the insert happens off the main thread.
                this.scheduler.execute(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        NormalProcessor.this.flushPendingEvents();
                    }
                });
            } else {
                flushPendingEvents();
            }
        }
    }

    /**
     * Synchronized so that flushes from caller threads and from the scheduler do not interleave on
     * pendingEvents, which would risk inserting the same events twice or clearing the list
     * mid-insert.
     */
    private synchronized void flushPendingEvents() {
        try {
            List<List<HadesBizEvent>> drainAll = this.eventQueue.drainAll();
            if (drainAll != null) {
                for (List<HadesBizEvent> list : drainAll) {
                    this.pendingEvents.addAll(list);
                }
            }
            if (!this.pendingEvents.isEmpty()) {
                this.eventDao.insertEvents(this.pendingEvents);
                String joinEventTypes = joinEventTypes(this.pendingEvents);
                this.logger.saveString(TAG, "insert events types: " + joinEventTypes);
                this.pendingEvents.clear();
            }
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the thread's interrupt status, so this call
            // restores it for code higher on the stack.
            Thread.currentThread().interrupt();
            this.logger.saveString(TAG, "insert error: " + e.getLocalizedMessage());
        }
    }
}
