/*
 * Runs database work on a dedicated thread pool and uses an Android Handler only as a timer. post
 * hands a task straight to the pool, while postDelayed3 parks it in the Looper's message queue
 * until it is due. LooperHandler then forwards it to the same pool, so both paths run tasks on
 * pool threads. The pool's execute times each submission and reports slow ones, and remove clears
 * a task from both places where it can wait.
 */
package com.sankuai.wme.thread;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.utils.AppLogger;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class DbHandlerExecutor implements Scheduler2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2353179953709407450L);
    }

    private static final String TAG = "OrderDBHandlerExecutor";
    public static final int cpuCount = Runtime.getRuntime().availableProcessors();
    public Handler handler;
    public BlockingQueue queue;
    /**
     * Static, so each constructor replaces it, and LooperHandler and post on every instance use
     * the latest pool.
     */
    public static ThreadPoolExecutor dbExecutor;

    /**
     * Read only when a constructor builds the pool. True gives one thread, so DB tasks run one at
     * a time in submission order; false gives cpuCount threads.
     */
    public static boolean useNewDbThread = true;

    public static ReentrantLock dbLock = new ReentrantLock();

    private static final class LooperHandler extends Handler {
        public static ChangeQuickRedirect changeQuickRedirect;

        public LooperHandler(Looper looper) {
            super(looper);
            Object[] objArr = {looper};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d4b31a6efd0cf0a007eb087de518791", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d4b31a6efd0cf0a007eb087de518791");
                return;
            }
        }

        // 到期的消息不在 Looper 线程执行，而是交给 DB 线程池
        @Override
        public final void dispatchMessage(Message msg) {
            Object[] objArr = {msg};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "62b12c5c6ac26806f81d7dd73f27f6f0", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "62b12c5c6ac26806f81d7dd73f27f6f0");
                return;
            }
            // Only the message's callback Runnable is forwarded, so this handler serves Runnables
            // posted to it.
            dbExecutor.execute(msg.getCallback());
        }
    }

    public DbHandlerExecutor(Looper looper) {
        handler = new LooperHandler(looper);
        // Core and max size are equal and the queue is unbounded, so the pool stays at its core
        // size and surplus tasks wait in the queue. For example, with useNewDbThread true on 8
        // CPUs the pool has 1 thread.
        dbExecutor = new ThreadPoolExecutor(
                useNewDbThread ? 1 : cpuCount,
                useNewDbThread ? 1 : cpuCount,
                0,
                TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue(),
                new ThreadFactory() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public Thread newThread(@NonNull Runnable r) {
                        Thread t = new Thread(r, TAG);
                        // Recorded so isCurrentThread can recognize pool threads. Instance field
                        // initializers run before the constructor body, so executingThreadIds
                        // already exists when the factory is first called.
                        executingThreadIds.add(t.getId());
                        return t;
                    }
                }
        ) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void execute(Runnable command) {
                // Only super.execute is timed, meaning queuing or thread start, not the time the
                // task itself takes to run.
                long currentTimeMillis = System.currentTimeMillis();
                super.execute(command);
                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                // 提交耗时超过 5 秒时上报一次，10 分钟内不重复上报
                if (!isSlowTaskWarned && currentTimeMillis2 > 5000) {
                    // The stack trace of the new Exception points at the caller that submitted the
                    // task.
                    ChainMonitorManager2.reportException(new ChainCompleteReportInfo("db_business", "order_db_thread", "thread", AppLogger.describeThrowable(new Exception())));
                    isSlowTaskWarned = true;
                    // Posted through handler, so LooperHandler forwards the reset and it runs on a
                    // pool thread after 600000 ms.
                    handler.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public void run() {
                            isSlowTaskWarned = false;
                        }
                    }, 600000L);
                }
            }
        };
        queue = dbExecutor.getQueue();
    }

    /**
     * Concurrent set because ids are added on whichever thread triggers thread creation and are
     * read by any caller of isCurrentThread.
     */
    private final Set<Long> executingThreadIds = Collections.newSetFromMap(new ConcurrentHashMap<Long, Boolean>());

    public boolean isSlowTaskWarned = false;

    @Override
    public final boolean isCurrentThread() {
        // True on the Looper thread or on any thread the pool created.
        return Thread.currentThread()
                .getId() == handler.getLooper()
                .getThread()
                .getId()
                || executingThreadIds.contains(Thread.currentThread()
                .getId());
    }

    @Override
    public final void post(Runnable command) {
        // Goes through the overridden execute, so immediate posts are also timed.
        dbExecutor.execute(command);
    }

    @Override
    public final void postDelayed3(Runnable command, long delay, TimeUnit unit) {
        AppLogger.logInfo("DBHandlerExecutor", "延迟任务");
        // unit.toMillis turns 3 SECONDS into 3000 ms. When the task is due, the Looper delivers it
        // to LooperHandler, which moves it onto the pool.
        handler.postDelayed(command, unit.toMillis(delay));
    }

    @Override
    public final void remove(Runnable runnable) {
        // The pool queue holds posted tasks not yet started, and the handler holds delayed ones
        // not yet due. A running task is not stopped, and the caller must pass the same Runnable
        // object that was posted.
        queue.remove(runnable);
        handler.removeCallbacks(runnable);
    }

    private static void setUseNewDbThread(boolean use) {
        Object[] objArr = {Byte.valueOf(use ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "16c7c70292ac91487a028f4bbc531b63", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "16c7c70292ac91487a028f4bbc531b63");
            return;
        }
        AppLogger.logInfo(TAG, "是否使用新版DB线程:" + use);
        // Affects only pools built by later constructors; an existing dbExecutor keeps its size.
        useNewDbThread = use;
    }

    @NonNull
    private static Lock getDbLock() {
        return dbLock;
    }
}
