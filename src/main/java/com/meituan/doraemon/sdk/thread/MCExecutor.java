/*
 * Supplies background executors built on ThreadPoolExecutor, with threads named by one shared
 * factory. Two static executors are set up once at class load: a bounded pool for parallel work,
 * and a SerialExecutor that hands tasks to that pool one at a time in submission order. Each
 * MCExecutor instance instead owns a private pool made in its constructor, which execute feeds,
 * reset purges and destory shuts down. Every method and constructor first asks PatchProxy whether
 * a redirect applies and, if so, dispatches there instead of running its body.
 */
package com.meituan.doraemon.sdk.thread;

import android.support.annotation.NonNull;

import com.meituan.android.paladin.b;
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

    static {
        b.a("64f688b67add7857185bb9ef8c9d070a");
    }

    /**
     * Shared by every pool that uses sThreadFactory, so thread numbers count up from 1 across the
     * static pool and all instance pools.
     */
    private static final AtomicInteger mCount = new AtomicInteger(1);
    /**
     * Read once at class load, and it drives both pool sizes. With 8 processors the core size is
     * min(7, 4) = 4 and the maximum is 17; with 1 processor the core size is max(2, 0) = 2 and the
     * maximum is 3.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * 先创建corePoolSize个线程
     * 多于corePoolSize的线程将被放入workQueue(一个阻塞队列)中
     * 如果workQueue满了，将创建新的线程执行任务。
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * 线程池的最大线程数，决定了线程池能承担的最大负载，
     * 当任务任务数大于corePoolSize+workQueue.size()的时候，
     * 就会创建新的线程执行任务，如果超过了最大线程数的限制，任务将会被拒绝执行。
     *
     */
    private static final int MAXIMUM_POOL_SIZE = CPU_COUNT * 2 + 1;
    /**
     * 线程保持活跃的时间
     * 当线程池里的线程数量大于corePoolSize的时候，
     * 如果一个线程空闲时间超过 KEEP_ALIVE_SECONDS，那就会被回收
     */
    private static final int KEEP_ALIVE_SECONDS = 60;
    /**
     * Keep-alive of the static pool; instance pools use KEEP_ALIVE_SECONDS instead.
     */
    private static final int KEEP_ALIVE_LONG_SECONDS = 90;
    private ThreadPoolExecutor mExecutor;

    /**
     * 线程并行执行
     */
    public static final Executor THREAD_POOL_EXECUTOR;
    /**
     * 线程串行执行
     */
    public static final Executor SERIAL_EXECUTOR;
    public static final ThreadFactory sThreadFactory = new ThreadFactory() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final Thread newThread(@NonNull Runnable r) {
             if (PatchProxy.isSupport(new Object[]{r}, this, changeQuickRedirect, false, "99adb50c9327db0cbbaaeeb257575151", 4611686018427387904L)) {
                return (Thread) PatchProxy.accessDispatch(new Object[]{r}, this, changeQuickRedirect, false, "99adb50c9327db0cbbaaeeb257575151");
            } else {
                // getAndIncrement is atomic, so concurrent thread creation yields distinct names
                // such as "MCThread #1" and "MCThread #2".
                Thread thread = new Thread(r, "MCThread #" + mCount.getAndIncrement());
                // Set explicitly because a new Thread otherwise inherits the priority of the
                // thread that creates it.
                thread.setPriority(Thread.NORM_PRIORITY);
                return thread;
            }
        }
    };

    static {
        // Up to CORE_POOL_SIZE core threads start before tasks are queued; idle ones time out.
        // Extra threads, up to MAXIMUM_POOL_SIZE (9 on a 4-core device), start only once 128 tasks
        // are waiting. A task arriving when both limits are full throws
        // RejectedExecutionException.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
                KEEP_ALIVE_LONG_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(128),
                sThreadFactory);
        // Core threads also end after 90 idle seconds, so an idle pool holds no threads. This
        // needs a non-zero keep-alive, or the call throws IllegalArgumentException.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        THREAD_POOL_EXECUTOR = threadPoolExecutor;
        SERIAL_EXECUTOR = new SerialExecutor();
    }

    public MCExecutor() {
         if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9983f0795edff709fa5737852a8a8653", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9983f0795edff709fa5737852a8a8653");
        } else {
            // Starts with no threads and a queue with no capacity bound, so execute does not
            // reject for lack of queue space while the pool runs. Idle threads end after
            // KEEP_ALIVE_SECONDS.
            mExecutor = new ThreadPoolExecutor(
                    0,
                    MAXIMUM_POOL_SIZE,
                    KEEP_ALIVE_SECONDS,
                    TimeUnit.SECONDS,
                    new LinkedBlockingQueue<Runnable>(),
                    sThreadFactory
            );
        }
    }

    /**
     * Once destory has run, this throws RejectedExecutionException under ThreadPoolExecutor's
     * default policy.
     */
    public void execute(@NonNull Runnable runnable) {
         if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "eeb6354ba14bf1a8315743057b41290f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "eeb6354ba14bf1a8315743057b41290f");
        } else {
            mExecutor.execute(runnable);
        }
    }


    public void destory() {
         if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bec2657dc694d538d7c29c1ac38bd99e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bec2657dc694d538d7c29c1ac38bd99e");
        } else {
            // Interrupts running tasks, drops queued ones and discards the list shutdownNow
            // returns. A shut-down pool cannot restart, so this instance runs no more work.
            mExecutor.shutdownNow();
        }
    }

    public void reset() {
         if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8dc4eb6435567cb15a1aba1301f71dd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8dc4eb6435567cb15a1aba1301f71dd");
        } else {
            // purge removes only queued tasks that are cancelled Futures. Other queued and running
            // tasks stay, and the pool keeps accepting work.
            mExecutor.purge();
        }
    }

    /**
     * Runs tasks one at a time, in the order given, on THREAD_POOL_EXECUTOR; its synchronized
     * methods guard mTasks and mActive.
     */
    public static class SerialExecutor implements Executor {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayDeque<Runnable> mTasks;
        public Runnable mActive;

        private SerialExecutor() {
             if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ba793b03862c1249e5035169e0cfa14", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ba793b03862c1249e5035169e0cfa14");
            } else {
                mTasks = new ArrayDeque<>();
            }
        }

        /**
         * Synchronized with scheduleNext, so queuing a task and checking mActive cannot interleave
         * with a finishing task pulling the next one.
         */
        @Override
        public synchronized void execute(final Runnable runnable) {
             if (PatchProxy.isSupport(new Object[]{runnable}, this, changeQuickRedirect, false, "4c4f36246cae23402e7f4c188542415d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{runnable}, this, changeQuickRedirect, false, "4c4f36246cae23402e7f4c188542415d");
            } else {
                mTasks.offer(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                         if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea110f4095d80aa462ec2c2135d297f0", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea110f4095d80aa462ec2c2135d297f0");
                        } else {
                            // The finally block calls scheduleNext even when the task throws, so a
                            // failing task does not stall the tasks queued behind it.
                            try {
                                runnable.run();
                            } finally {
                                scheduleNext();
                            }
                        }
                    }
                });
                // A null mActive means no task is in flight, so this call starts the chain;
                // otherwise the running wrapper picks up this task when it finishes.
                if (mActive == null) {
                    scheduleNext();
                }
            }
        }

        public synchronized void scheduleNext() {
             if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a4c16dee9ee27f8cce025be99490c64a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a4c16dee9ee27f8cce025be99490c64a");
            } else {
                // For example, execute(A) on an idle executor dispatches A, while execute(B) only
                // queues B. When A's wrapper finishes, it dispatches B. When B finishes, poll
                // returns null and leaves mActive null, so the next execute restarts the chain.
                if ((mActive = mTasks.poll()) != null) {
                    THREAD_POOL_EXECUTOR.execute(mActive);
                }
            }
        }
    }
}
