/*
 * Buffers items in a bounded blocking queue and passes them one at a time to the subclass's
 * consume method on one background thread. enqueue hands each item to a ten-thread pool that puts
 * it into the queue, and starts a consumer runnable if none is recorded. The consumer takes items,
 * consumes them and pauses half a second between them. When interrupted, it clears the consumer
 * field and, under the lock enqueue uses, starts a new one if items remain.
 */
package com.sankuai.meituan.print.service.queue;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.print.common.PrintLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public abstract class AsyncTaskQueue<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "b";
    /**
     * Ten threads run the puts, so enqueue callers never wait on a full queue; with several puts
     * pending, items can enter the queue out of submission order.
     */
    public final ExecutorService enqueuePool = Executors.newFixedThreadPool(10);
    /**
     * One thread means consumer runnables run one after another, so consume calls never overlap.
     */
    public final ExecutorService consumerPool = Executors.newFixedThreadPool(1);
    /**
     * Null when no consumer is running or queued; read and written only while holding the instance
     * lock.
     */
    public Consumer2 consumer;
    public LinkedBlockingQueue<T> queue;

    final class EnqueueTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public T task;

        public EnqueueTask(T t) {
            Object[] objArr = {AsyncTaskQueue.this, t};
            ChangeQuickRedirect changeQuickRedirect = EnqueueTask.changeQuickRedirect;
            // When the patch proxy reports a replacement for this constructor, it dispatches to it
            // and returns before task is set.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5c0226e881af6061bc14cdff6f3d3c0c", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5c0226e881af6061bc14cdff6f3d3c0c");
                return;
            }
            this.task = t;
        }

        @Override
        public final void run() {
            if (AsyncTaskQueue.this.queue != null) {
                try {
                    // put waits while the queue is at capacity; an interrupt during that wait
                    // drops the item after printing the trace.
                    AsyncTaskQueue.this.queue.put(this.task);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    final class Consumer2 implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Takes and consumes tasks one by one until the thread is interrupted.
        @Override
        public final void run() {
            try {
                while (true) {
                    PrintLogger.infoWithTag(getTag(), "Waiting queue for take a task");
                    // take blocks until an item arrives, so an idle consumer keeps the single
                    // consumer thread busy.
                    T take = AsyncTaskQueue.this.queue.take();
                    PrintLogger.infoWithTag(getTag(), "TaskQueue has take a task from queue");
                    try {
                        AsyncTaskQueue.this.consume(take);
                    } catch (RuntimeException ex) {
                        PrintLogger.infoWithTag(getTag(), ex.toString());
                    }
                    // Limits consumption to about two items per second.
                    Thread.sleep(500);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                PrintLogger.infoWithTag(getTag(), e.toString());
            } finally {
                PrintLogger.infoWithTag(getTag(), "mConsumer set null for InterruptedException");
                // Shares the instance lock with enqueue, so the field is never reset while enqueue
                // is checking it.
                synchronized (AsyncTaskQueue.this) {
                    AsyncTaskQueue.this.consumer = null;
                    if (!isEmpty()) {
                        AsyncTaskQueue.this.consumer = new Consumer2();
                        AsyncTaskQueue.this.consumerPool.submit(AsyncTaskQueue.this.consumer);
                    }
                }
            }
        }

        public Consumer2() {
        }
    }

    public abstract void consume(T t);

    public static String getTag() {
        return TAG;
    }

    /**
     * i is the queue capacity; LinkedBlockingQueue throws IllegalArgumentException for a value
     * below one.
     */
    public AsyncTaskQueue(int i) {
        this.queue = new LinkedBlockingQueue<>(i);
    }

    /**
     * Returns at once; the item reaches the queue later on an enqueue-pool thread.
     */
    public final synchronized void enqueue(T t) {
        this.enqueuePool.submit(new EnqueueTask(t));
        if (this.consumer == null) {
            PrintLogger.infoWithTag(TAG, "start a new Consumer Thread to consume task");
            this.consumer = new Consumer2();
            this.consumerPool.submit(this.consumer);
        }
    }

    private int size() {
        return this.queue == null ? 0 : this.queue.size();
    }

    private boolean isEmpty() {
        // A null queue counts as empty, which stops the consumer from restarting.
        return this.queue == null || this.queue.size() == 0;
    }

    private synchronized void clearQueue() {
        if (this.queue != null && !this.queue.isEmpty()) {
            this.queue.clear();
        }
    }

    /**
     * shutdown lets already submitted tasks finish but refuses new ones, so a later enqueue call
     * gets RejectedExecutionException from submit.
     */
    private void shutdownPools() {
        if (!this.enqueuePool.isShutdown()) {
            this.enqueuePool.shutdown();
        }
        if (!this.consumerPool.isShutdown()) {
            this.consumerPool.shutdown();
        }
    }
}
