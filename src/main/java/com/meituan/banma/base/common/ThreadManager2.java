/*
 * Routes Runnables to three places: a shared ScheduledThreadPoolExecutor with four core threads, a
 * Handler on the main looper, and a lazily started file_io HandlerThread. Each posting method
 * checks CommonInit.isDebug at post time and, when it is set, wraps the task in TimedRunnable,
 * which logs run time and shows a toast when a main-thread task exceeds 300 ms or another exceeds
 * 6000 ms. SerialExecutor builds one-at-a-time ordering on top of the shared pool. mainThread is
 * taken from whichever thread loads the class, so isMainThread gives the expected answer only if
 * the class is first loaded on the main thread.
 */
package com.meituan.banma.base.common;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.log.Logger2;
import com.meituan.banma.base.common.utils.ToastUtils2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Field;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadManager2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Toast thresholds for TimedRunnable; its run method compares against the same values written
     * as literals.
     */
    public static final int SLOW_TASK_MS = 300;
    public static final int VERY_SLOW_TASK_MS = 6000;
    /**
     * volatile so the double-checked locking in getFileIoHandler publishes a fully built Handler
     * to threads that skip the lock.
     */
    public static volatile Handler fileIoHandler;
    public static HandlerThread fileIoThread;
    /**
     * Names pool threads AsyncTask #1, #2 and so on; the AtomicInteger keeps the numbers unique
     * when threads are created concurrently.
     */
    public static final ThreadFactory threadFactory = new ThreadFactory() {

        public static ChangeQuickRedirect changeQuickRedirect;
        public final AtomicInteger threadNumber = new AtomicInteger(1);

        @Override
        public final Thread newThread(Runnable runnable) {
            return new Thread(runnable, "AsyncTask #" + threadNumber.getAndIncrement());
        }
    };
    public static Handler mainHandler;
    public static ScheduledThreadPoolExecutor executor;
    public static Thread mainThread;
    public static final int CORE_POOL_SIZE = 4;
    public static final int MAX_POOL_SIZE = 6;
    public static final String TAG = "ThreadManager";

    static {
        Paladin.record(-8754200306495948959L);
        executor = createExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, threadFactory);
        mainThread = Thread.currentThread();
        // Bound to the main looper explicitly, so it posts to the main thread even if the class is
        // loaded on another thread.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public static ScheduledThreadPoolExecutor getExecutor() {
        return executor;
    }

    private static ScheduledThreadPoolExecutor createExecutor(int i, int i2, ThreadFactory threadFactory2) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), threadFactory2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "373cc43f65508fecea818651d5e81db4", 4611686018427387904L)) {
            return (ScheduledThreadPoolExecutor) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "373cc43f65508fecea818651d5e81db4");
        }
        // Core threads come from threadFactory, so pool threads carry the AsyncTask #n names.
        ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(i, threadFactory2);
        scheduledThreadPoolExecutor.setMaximumPoolSize(i2);
        scheduledThreadPoolExecutor.setKeepAliveTime(1, TimeUnit.SECONDS);
        // Rejection always throws RejectedExecutionException back to the submitter; the handler
        // only builds a more useful message.
        scheduledThreadPoolExecutor.setRejectedExecutionHandler(new RejectedExecutionHandler() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
                String str;
                try {
                    // Anonymous and inner-class tasks have a synthetic this$0 field whose declared
                    // type is the enclosing class, so a Runnable created inside class Foo is
                    // reported as Foo; tasks without it, such as one created in a static method,
                    // fall back to their own class name, e.g. Foo$1.
                    Field declaredField = runnable.getClass().getDeclaredField("this$0");
                    declaredField.setAccessible(true);
                    str = declaredField.getType().getName();
                } catch (NoSuchFieldException unused) {
                    str = runnable.getClass().getName();
                }
                throw new RejectedExecutionException("Task " + str + " rejected from " + threadPoolExecutor.toString());
            }
        });
        return scheduledThreadPoolExecutor;
    }

    private static Handler getFileIoHandler() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2f443b6e7a0a2b6a5395bcf04d488470", 4611686018427387904L)) {
            return (Handler) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2f443b6e7a0a2b6a5395bcf04d488470");
        }
        // Lazily starts the shared file I/O thread (double-checked locking)
        if (fileIoHandler == null) {
            synchronized (ThreadManager2.class) {
                if (fileIoHandler == null) {
                    fileIoThread = new HandlerThread("file_io");
                    // The thread must be started before getLooper, which waits for the looper to
                    // be prepared and returns null for a thread that is not alive.
                    fileIoThread.start();
                    // All file I/O tasks share this one thread, so they run one at a time in
                    // posting order.
                    fileIoHandler = new Handler(fileIoThread.getLooper());
                }
            }
        }
        return fileIoHandler;
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    private static ScheduledExecutorService getScheduledExecutor() {
        return executor;
    }

    /**
     * isDebug is read on each call, so a task posted before CommonInit.init has set it runs
     * unwrapped.
     */
    private static void postFileIo(Runnable runnable) {
        Object[] objArr = {runnable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "730c0542611ae32fa579c09b0527eddb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "730c0542611ae32fa579c09b0527eddb");
        } else if (CommonInit.isDebug()) {
            getFileIoHandler().post(new TimedRunnable(runnable));
        } else {
            getFileIoHandler().post(runnable);
        }
    }

    private static void executeOnPool(Runnable runnable) {
        Object[] objArr = {runnable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f3c95c36a47ba6e5b79417bed26f35fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f3c95c36a47ba6e5b79417bed26f35fe");
        } else if (CommonInit.isDebug()) {
            // A new TimedRunnable is made per task; in release mode the caller's Runnable goes to
            // the pool unchanged.
            executor.execute(new TimedRunnable(runnable));
        } else {
            executor.execute(runnable);
        }
    }

    /**
     * j is a delay in milliseconds; in debug mode the timing covers only the task's run, not the
     * wait. A zero or negative delay runs as soon as a pool thread is free.
     */
    public static void scheduleDelayed(Runnable runnable, long j) {
        Object[] objArr = {runnable, new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "79247f50c47542e88d5875f24aa2766a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "79247f50c47542e88d5875f24aa2766a");
            return;
        }
        if (CommonInit.isDebug()) {
            runnable = new TimedRunnable(runnable);
        }
        executor.schedule(runnable, j, TimeUnit.MILLISECONDS);
    }

    public static void postToMain(Runnable runnable) {
        Object[] objArr = {runnable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bf5621b13de8737311bbac607c058ae0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bf5621b13de8737311bbac607c058ae0");
        } else if (CommonInit.isDebug()) {
            mainHandler.post(new TimedRunnable(runnable));
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * j is in milliseconds and goes to Handler.postDelayed, which counts uptime, so time the
     * device spends in deep sleep does not count toward the delay.
     */
    public static void postToMainDelayed(Runnable runnable, long j) {
        Object[] objArr = {runnable, new Long(j)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5225f68ca1ee51975809a0c802f2e587", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5225f68ca1ee51975809a0c802f2e587");
        } else if (CommonInit.isDebug()) {
            mainHandler.postDelayed(new TimedRunnable(runnable), j);
        } else {
            mainHandler.postDelayed(runnable, j);
        }
    }

    /**
     * Each call returns a new, independent SerialExecutor; ordering holds only among tasks given
     * to the same instance.
     */
    private static Executor createSerialExecutor() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0f88e196ef8fea07e1f0aa4b785cb2b9", 4611686018427387904L)) {
            return (Executor) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0f88e196ef8fea07e1f0aa4b785cb2b9");
        }
        return new SerialExecutor();
    }

    public static boolean isMainThread() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "ee98e8b0abc005840c174432e6a885bc", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "ee98e8b0abc005840c174432e6a885bc")).booleanValue();
        }
        return Thread.currentThread() == mainThread;
    }

    /** Runs submitted tasks one after another on the shared pool. */
    private static final class SerialExecutor implements Executor {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Pending wrapped tasks in FIFO order, guarded by the instance lock together with active.
         */
        public final Queue<Runnable> tasks;
        /**
         * The wrapped task currently handed to the pool, or null when the executor is idle.
         */
        public Runnable active;

        private SerialExecutor() {
            this.tasks = new LinkedList<>();
        }

        /**
         * Runs after each task finishes and on the first submit to an idle executor; when the
         * queue is empty it sets active to null so the next execute starts its task at once.
         */
        public final synchronized void scheduleNext() {
            Runnable poll = this.tasks.poll();
            this.active = poll;
            if (poll != null) {
                // Goes to the shared pool directly rather than through executeOnPool, so serial
                // tasks are not wrapped in TimedRunnable.
                ThreadManager2.getExecutor().execute(this.active);
            }
        }

        @Override
        public final synchronized void execute(final Runnable runnable) {
            // Trace: execute(A) on an idle executor queues A and starts it; execute(B) while A
            // runs only queues B; when A's finally calls scheduleNext, B starts. The finally keeps
            // the chain going even if a task throws.
            this.tasks.offer(new Runnable() {

                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    try {
                        runnable.run();
                    } finally {
                        SerialExecutor.this.scheduleNext();
                    }
                }
            });
            if (this.active == null) {
                scheduleNext();
            }
        }
    }

    /** Debug wrapper that logs a task's run time and warns about slow tasks. */
    private static final class TimedRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public Runnable runnable;

        public TimedRunnable(Runnable runnable2) {
            this.runnable = runnable2;
        }

        @Override
        public final void run() {
            // A null task does nothing and logs nothing.
            if (this.runnable != null) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                // If the task throws, the exception propagates before the log and toast steps, so
                // a failed task is not timed.
                this.runnable.run();
                long elapsedRealtime2 = SystemClock.elapsedRealtime() - elapsedRealtime;
                Logger2.logDebug(ThreadManager2.TAG, getTaskName() + " cost: " + elapsedRealtime2);
                if (ThreadManager2.isMainThread()) {
                    // Limits are strict: a main-thread task of exactly 300 ms shows no toast while
                    // 301 ms does. The thread check runs on the thread executing the task, so pool
                    // and file_io tasks are held to the 6000 ms limit.
                    if (elapsedRealtime2 > 300 && CommonInit.isDebug()) {
                        ToastUtils2.show(getTaskName() + "耗时超过 " + 300 + " ms, 需要优化");
                    }
                } else if (elapsedRealtime2 > 6000 && CommonInit.isDebug()) {
                    ToastUtils2.show(getTaskName() + "耗时超过 " + 6000 + " ms, 请检查代码逻辑");
                }
            }
        }

        // For inner-class tasks, reports the enclosing instance's class instead
        private String getTaskName() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2ef1dc22ca76be02a3812ad2c84e6aca", 4611686018427387904L)) {
                return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2ef1dc22ca76be02a3812ad2c84e6aca");
            }
            try {
                Field declaredField = this.runnable.getClass().getDeclaredField("this$0");
                declaredField.setAccessible(true);
                // Uses the runtime class of the enclosing object, unlike the rejection handler,
                // which reports the field's declared type; any failure, including a null this$0,
                // falls back to the task's own class name.
                return declaredField.get(this.runnable).getClass().getName();
            } catch (Exception e) {
                return this.runnable.getClass().getName();
            }
        }
    }
}
