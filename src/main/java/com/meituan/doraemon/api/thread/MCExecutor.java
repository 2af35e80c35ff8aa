/*
 * Provides thread pools that share one named thread factory: a process-wide parallel pool, a
 * process-wide serial executor that hands its tasks to that pool, and a per-instance pool behind
 * execute(), destory() and reset(). SerialExecutor keeps its own deque and runs one wrapped task
 * at a time, and each wrapper starts the next task when it ends.
 */
package com.meituan.doraemon.api.thread;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class MCExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * An {@link Executor} that executes tasks one at a time in serial
     * order.  This serialization is global to a particular process.
     */
    public static final Executor SERIAL_EXECUTOR;

    /**
     * An {@link Executor} that can be used to execute tasks in parallel.
     */
    public static final Executor THREAD_POOL_EXECUTOR;

    public static final ThreadFactory sThreadFactory;

    static {
        Paladin.record("de5b632638bc30491f56ad01b22e2c97");
    }

    /**
     * Shared by every thread the factory makes in any pool, so names run MCThread #1, #2 and
     * onward across the whole process.
     */
    private static final AtomicInteger mCount = new AtomicInteger(1);
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * Clamped to between 2 and 4: with 8 CPUs, min(7, 4) gives 4; with 2 CPUs, min(1, 4) gives 1,
     * which max raises to 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 CPUs this is 17; it caps both the shared pool and each instance pool.
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final int KEEP_ALIVE_SECONDS = 60;
    /**
     * Gives the shared pool's threads 90 idle seconds before they exit, against 60 for instance
     * pools.
     */
    private static final int KEEP_ALIVE_LONG_SECONDS = KEEP_ALIVE_SECONDS + 30;

    static {
        sThreadFactory = new ThreadFactory() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final Thread newThread(@NonNull Runnable runnable) {
                if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "943ee9b670d885dc4514933e30af3153", 4611686018427387904L)) {
                    return (Thread) PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "943ee9b670d885dc4514933e30af3153");
                }
                // getAndIncrement is atomic, so threads created at the same moment in different
                // pools never share a number.
                Thread thread = new Thread(runnable, "MCThread #" + mCount.getAndIncrement());
                thread.setPriority(Thread.NORM_PRIORITY);
                return thread;
            }
        };

        // Up to CORE_POOL_SIZE core threads and a 256-slot queue. Extra threads start only once the
        // queue is full.
        // When the queue is full and MAXIMUM_POOL_SIZE threads are busy, DiscardPolicy drops the
        // task silently.
        ThreadPoolExecutor pool = new ThreadPoolExecutor(
                CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE_LONG_SECONDS,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(256),
                sThreadFactory, new ThreadPoolExecutor.DiscardPolicy());
        // Lets even the core threads exit after 90 seconds idle, so an unused pool holds no
        // thread.
        pool.allowCoreThreadTimeOut(true);
        THREAD_POOL_EXECUTOR = pool;

        SERIAL_EXECUTOR = new SerialExecutor();
    }

    /**
     * Separate for each MCExecutor, so shutting one down leaves the static executors and other
     * instances running.
     */
    private ThreadPoolExecutor mExecutor;

    public MCExecutor() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "75cddb4673ed33f0d2d736af65fd5ae7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "75cddb4673ed33f0d2d736af65fd5ae7");
            return;
        }
        // With zero core threads and an unbounded queue, the pool starts a worker only when none
        // is alive and queues every other task, so work normally runs on one thread at a time
        // rather than growing toward MAXIMUM_POOL_SIZE. The idle worker exits after 60 seconds.
        // DiscardPolicy comes into play only once the pool is shut down.
        mExecutor = new ThreadPoolExecutor(0, MAXIMUM_POOL_SIZE,
                KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(),
                sThreadFactory, new ThreadPoolExecutor.DiscardPolicy());
    }

    public void execute(@NonNull Runnable runnable) {
        if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "18f516e29eb7d003b711045b9aa290c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "18f516e29eb7d003b711045b9aa290c6");
            return;
        }
        mExecutor.execute(runnable);
    }

    public void destory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fc6c535c91425853fb2d380b736dc1b2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fc6c535c91425853fb2d380b736dc1b2");
            return;
        }
        // Interrupts running tasks and drops queued ones, since the list that shutdownNow returns
        // is ignored; later execute calls are discarded without error.
        mExecutor.shutdownNow();
    }

    public void reset() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "960a694556704dc722fa40c5d6128564", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "960a694556704dc722fa40c5d6128564");
            return;
        }
        // Removes only cancelled Future entries from the queue; threads and other queued tasks are
        // untouched.
        mExecutor.purge();
    }

    /**
     * Runs submitted tasks one after another on THREAD_POOL_EXECUTOR. mActive is non-null while a
     * wrapped task is queued or running there, and both methods synchronize on this object so that
     * mActive and mTasks change together.
     */
    public static class SerialExecutor implements Executor {
        public static ChangeQuickRedirect changeQuickRedirect;

        private SerialExecutor() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cfb4acf444bc5c64c7bce23ed35fd1a8", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cfb4acf444bc5c64c7bce23ed35fd1a8");
                return;
            }
            this.mTasks = new ArrayDeque<>();
        }


        public ArrayDeque<Runnable> mTasks;
        public Runnable mActive;


        @Override
        public synchronized void execute(final Runnable r) {
            if (PatchProxy.isSupport(new Object[]{r}, this, changeQuickRedirect, false, "447e3f796bcd966e672a235eb50ace40", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{r}, this, changeQuickRedirect, false, "447e3f796bcd966e672a235eb50ace40");
                return;
            }
            // The wrapper's finally calls scheduleNext even when r throws, so one failing task
            // does not stall the tasks queued behind it.
            mTasks.offer(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public void run() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d4745efc647601534d829180ad075f77", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d4745efc647601534d829180ad075f77");
                        return;
                    }
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });
            // Starts the chain only when idle; otherwise the running wrapper picks this task up
            // when it finishes. For example, three quick calls start only the first task directly,
            // and the second and third follow in order.
            if (mActive == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f9ce640557b1276dd383f58bdaf7ff78", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f9ce640557b1276dd383f58bdaf7ff78");
                return;
            }
            // Polling an empty deque sets mActive back to null, which lets the next execute call
            // restart the chain.
            if ((this.mActive = this.mTasks.poll()) != null) {
                THREAD_POOL_EXECUTOR.execute(this.mActive);
            }
        }
    }
}
