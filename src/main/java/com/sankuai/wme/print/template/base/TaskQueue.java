/*
 * Runs a bounded single-consumer work queue: callers hand tasks to enqueue or postTask, and one
 * Consumer2 at a time takes them from taskQueue on the one-thread consumerExecutor and passes each
 * to the subclass's process. enqueue puts the task on the caller's thread, while postTask has a
 * background thread put it later, so a posted task can land after a later enqueued one. Both start
 * a consumer when the consumer field is null, and a stopping consumer clears that field and
 * restarts if tasks remain; every read and write of it holds the TaskQueue monitor.
 */
package com.sankuai.wme.print.template.base;

import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class TaskQueue<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "a";

    /**
     * 任务队列
     */
    public LinkedBlockingQueue<T> taskQueue;

    /**
     * 消费者
     */
    public Consumer2 consumer;

    /**
     * 消费者所在线程的执行者
     */
    public final ExecutorService consumerExecutor = Executors.newFixedThreadPool(1, new ThreadFactory() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public Thread newThread(@NonNull Runnable r) {
            // The counter is static, so numbers continue across all TaskQueue instances: the first
            // thread any queue creates is TaskQueueExecutors#1, the next #2, and so on.
            return new Thread(r, "TaskQueueExecutors#" + getThreadCounter().getAndIncrement());
        }
    });

    /**
     * @param opts 初始化任务队列的长度
     */
    public TaskQueue(int opts) {
        // opts is the capacity: LinkedBlockingQueue rejects zero or negative values with
        // IllegalArgumentException, and once opts tasks are waiting, put blocks until a take frees
        // a slot.
        this.taskQueue = new LinkedBlockingQueue<>(opts);
    }

    private int size() {
        if (this.taskQueue == null) {
            return 0;
        }

        return this.taskQueue.size();
    }

    private boolean isEmpty() {
        if (this.taskQueue == null) {
            return true;
        }

        return this.taskQueue.size() == 0;
    }

    public static final AtomicInteger threadCounter = new AtomicInteger(1);

    public static AtomicInteger getThreadCounter() {
        return threadCounter;
    }

    /**
     * post任务
     *
     * @param task
     */
    public synchronized void postTask(final T task) {
        // When PatchProxy reports a replacement for this method, the call goes there and the body
        // below is skipped; the same guard opens the other methods here.
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "a034352467ba5a59ad302980c0ba22b0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "a034352467ba5a59ad302980c0ba22b0");
            return;
        }
        // Because a background thread does the put, the caller never blocks on a full queue.
        final Task task2 = new Task(task);
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, task2);
        if (this.consumer == null) {
            AppLogger.logInfo(TAG, "start a new Consumer Thread to consume task");
            this.consumer = new Consumer2();
            consumerExecutor.submit(consumer);
        }
    }

    /**
     * enqueue任务
     *
     * @param task
     */
    public final synchronized void enqueue(T task) {
        if (PatchProxy.isSupport(new Object[]{task}, this, changeQuickRedirect, false, "175eb921c372ada0378e80bfe1deb6fb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{task}, this, changeQuickRedirect, false, "175eb921c372ada0378e80bfe1deb6fb");
            return;
        }
        // put runs while this monitor is held, so on a full queue the caller waits, and other
        // enqueue or postTask calls wait behind it, until the consumer, whose take needs no lock,
        // frees a slot; on interrupt the task is dropped after printing the stack trace.
        if (this.taskQueue != null) {
            try {
                this.taskQueue.put(task);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (this.consumer == null) {
            AppLogger.logInfo(TAG, "start a new Consumer Thread to consume task");
            this.consumer = new Consumer2();
            consumerExecutor.submit(consumer);
        }
    }

    /**
     * 清空队列,线程安全
     */
    private synchronized void clearQueue() {
        if (this.taskQueue != null && !this.taskQueue.isEmpty()) {
            this.taskQueue.clear();
        }
    }

    private void shutdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f7c7fbe70e8229866204eadcfff2df2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f7c7fbe70e8229866204eadcfff2df2");
            return;
        }
        if (!consumerExecutor.isShutdown()) {
            consumerExecutor.shutdown();
        }
    }

    /**
     * 任务处理
     *
     * @param action
     */
    public abstract void process(final T action);

    /**
     * 消费者。从任务处理池中获取任务并执行
     */
    final class Consumer2 implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Consumer2() {
        }


        @Override
        public final void run() {
            try {
                while (true) {
                    // The loop ends only on interrupt; an exception from process() is logged.
                    AppLogger.logInfo(TAG, "Waiting queue for take a task");
                    T task = taskQueue.take();
                    AppLogger.logInfo(TAG, "TaskQueue has take a task from queue");
                    try {
                        // A RuntimeException from one task is logged and the loop goes on to the
                        // next; any other throwable ends the loop and passes through finally.
                        process(task);
                    } catch (RuntimeException ex) {
                        AppLogger.logInfo(TAG, ex.toString());
                    }
                    // Pauses 500 ms after every task: ten queued tasks with instant processing
                    // take about 4.5 s from the first start to the last.
                    Thread.sleep(500);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                AppLogger.logInfo(TAG, e.toString());
            } finally {
                AppLogger.logInfo(TAG, "mConsumer set null for InterruptedException");
                // Shares the monitor with enqueue, so a task enqueued while this consumer stops is
                // either seen as non-empty here or finds consumer null and starts one itself; the
                // new Consumer2 runs on the single thread only after this run returns.
                synchronized (TaskQueue.this) {
                    consumer = null;
                    if (!isEmpty()) {
                        consumer = new Consumer2();
                        consumerExecutor.submit(consumer);
                    }
                }
            }
        }
    }

    final class Task implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public T payload;

        public Task(T task) {
            if (PatchProxy.isSupport(new Object[]{TaskQueue.this, task}, this, changeQuickRedirect, false, "389a91aee5e23f15a845d3c213f7a3d8", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{TaskQueue.this, task}, this, changeQuickRedirect, false, "389a91aee5e23f15a845d3c213f7a3d8");
                return;
            }
            this.payload = task;
        }


        @Override
        public final void run() {
            // Runs on a ThreadManager background thread, so a full queue blocks that thread, not
            // the poster; an interrupt drops the payload.
            if (TaskQueue.this.taskQueue != null) {
                try {
                    TaskQueue.this.taskQueue.put(payload);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
