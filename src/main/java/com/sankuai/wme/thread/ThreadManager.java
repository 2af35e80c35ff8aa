package com.sankuai.wme.thread;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work on named thread types. UI is the main looper; DB, ORDER, SP, POLLING and UI_HELPER get
 * their own HandlerThread (ThreadManager$1 to $5), whose scheduler is stored once its looper is
 * prepared; BACKGROUND, IO, NEWIO and IM are pools. Work posted with a tag can be cancelled by that
 * tag until it starts.
 */
public final class ThreadManager implements Executor {
    public static ChangeQuickRedirect changeQuickRedirect;

    public enum ThreadType {
        UI,
        UI_HELPER,
        BACKGROUND,
        IO,
        NEWIO,
        DB,
        ORDER,
        IM,
        POLLING,
        SP
    }

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();

    private static volatile ThreadManager instance;

    public static ThreadManager getInstance() {
        if (instance == null) {
            synchronized (ThreadManager.class) {
                if (instance == null) {
                    instance = new ThreadManager();
                }
            }
        }
        return instance;
    }

    public static boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public final Map<ThreadType, Scheduler2> threadMap = new ConcurrentHashMap<>();
    /**
     * Thread types whose scheduler is stored; getScheduler waits on this set for the HandlerThread
     * types.
     */
    public final Set<ThreadType> readyTypes = new HashSet<>();
    /**
     * Tasks posted with a tag and not yet finished, by tag.
     */
    public final Map<String, Set<ScheduledTask>> taggedTasks = new HashMap<>();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ThreadManager() {
        putScheduler(ThreadType.UI, new HandlerScheduler2(mainHandler));
        putScheduler(ThreadType.BACKGROUND, new DelayedTaskExecutor("wme-background"));
        putScheduler(ThreadType.IM, new DelayedTaskExecutor(1, "wme-im"));
        // The IO queue keeps one copy of an equal waiting task; every task given to it is a
        // ScheduledTask, see schedule.
        putScheduler(ThreadType.IO, new ExecutorScheduler2(new ThreadPoolExecutor(CPU_COUNT, CPU_COUNT,
                30, TimeUnit.SECONDS, (LinkedBlockingQueue) new DispatcherWorkQueueProxy(), new NamedThreadFactory("wme-io"))));
        putScheduler(ThreadType.NEWIO, new ExecutorScheduler2(Executors.newCachedThreadPool(new NamedThreadFactory("wme-newio"))));
        // Each HandlerThread stores its scheduler and calls notifyThreadReady from onLooperPrepared.
        new ThreadManager$1(this, "wme-db").start();
        new ThreadManager$2(this, "wme-order").start();
        new ThreadManager$3(this, "wme-sp").start();
        new ThreadManager$4(this, "wme-polling").start();
        new ThreadManager$5(this, "wme-ui-helper").start();
    }

    private void putScheduler(ThreadType type, Scheduler2 scheduler) {
        threadMap.put(type, scheduler);
        notifyThreadReady(this, type);
    }

    public static Map<ThreadType, Scheduler2> getSchedulers(ThreadManager threadManager) {
        return threadManager.threadMap;
    }

    public static void notifyThreadReady(ThreadManager threadManager, ThreadType type) {
        synchronized (threadManager.readyTypes) {
            threadManager.readyTypes.add(type);
            threadManager.readyTypes.notifyAll();
        }
    }

    /**
     * Blocks until the thread of this type has stored its scheduler; HandlerThread types become
     * ready shortly after the manager is created.
     */
    public Scheduler2 getScheduler(ThreadType type) {
        synchronized (readyTypes) {
            boolean interrupted = false;
            while (!readyTypes.contains(type)) {
                try {
                    readyTypes.wait();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
        return threadMap.get(type);
    }

    public Executor getExecutor() {
        return this;
    }

    /**
     * Runs the command on BACKGROUND.
     */
    @Override
    public void execute(@NonNull Runnable runnable) {
        schedule(ThreadType.BACKGROUND, runnable, 0, null);
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public Handler getHandlerSafely() {
        return mainHandler;
    }

    /**
     * The handler of a looper-backed type, or null when the type runs on a plain pool or its
     * thread is not ready yet. For DB and ORDER, messages posted to the handler run on their pool.
     */
    @Nullable
    public Handler getHandler(ThreadType type) {
        Scheduler2 scheduler = threadMap.get(type);
        if (scheduler instanceof HandlerScheduler2) {
            return ((HandlerScheduler2) scheduler).handler;
        } else if (scheduler instanceof DbScheduler) {
            return ((DbScheduler) scheduler).handler;
        } else if (scheduler instanceof DbHandlerExecutor) {
            return ((DbHandlerExecutor) scheduler).handler;
        }
        return null;
    }

    /**
     * The worker handler is the DB thread's, or null while that thread is starting.
     */
    @Nullable
    public Handler getHandler() {
        return getHandler(ThreadType.DB);
    }

    @Nullable
    public Handler getWorkerHandler() {
        return getHandler();
    }

    @Nullable
    public Handler getWorkHandler() {
        return getHandler();
    }

    public void post(ThreadType type, Runnable runnable) {
        schedule(type, runnable, 0, null);
    }

    public void post(ThreadType type, Runnable runnable, String tag) {
        schedule(type, runnable, 0, tag);
    }

    public void execute(ThreadType type, Runnable runnable) {
        schedule(type, runnable, 0, null);
    }

    public void execute(ThreadType type, Runnable runnable, String tag) {
        schedule(type, runnable, 0, tag);
    }

    public void executeOn(ThreadType type, Runnable runnable) {
        schedule(type, runnable, 0, null);
    }

    public void submit(ThreadType type, Runnable runnable) {
        schedule(type, runnable, 0, null);
    }

    public void postDelayed(ThreadType type, Runnable runnable, long delayMillis) {
        schedule(type, runnable, delayMillis, null);
    }

    public void postDelayed(ThreadType type, Runnable runnable, long delayMillis, String tag) {
        schedule(type, runnable, delayMillis, tag);
    }

    public void postDelay(ThreadType type, Runnable runnable, long delayMillis) {
        schedule(type, runnable, delayMillis, null);
    }

    public void executeDelayed(ThreadType type, Runnable runnable, long delayMillis) {
        schedule(type, runnable, delayMillis, null);
    }

    public void runDelayed(ThreadType type, Runnable runnable, long delayMillis) {
        schedule(type, runnable, delayMillis, null);
    }

    /**
     * Stops every task posted under this tag that has not started; one already running finishes.
     */
    public void cancel(String tag) {
        if (tag == null) {
            return;
        }
        Set<ScheduledTask> tasks;
        synchronized (taggedTasks) {
            tasks = taggedTasks.remove(tag);
        }
        if (tasks == null) {
            return;
        }
        for (ScheduledTask task : tasks) {
            task.cancel(true);
            Scheduler2 scheduler = threadMap.get(task.type);
            if (scheduler != null) {
                scheduler.remove(task);
            }
        }
    }

    public void cancelByTag(String tag) {
        cancel(tag);
    }

    public void removeTask(String tag) {
        cancel(tag);
    }

    public void removeTasks(String tag) {
        cancel(tag);
    }

    private void schedule(ThreadType type, Runnable runnable, long delayMillis, String tag) {
        ScheduledTask task = new ScheduledTask(this, type, runnable, tag);
        if (tag != null) {
            synchronized (taggedTasks) {
                Set<ScheduledTask> tasks = taggedTasks.get(tag);
                if (tasks == null) {
                    tasks = Collections.newSetFromMap(new IdentityHashMap<ScheduledTask, Boolean>());
                    taggedTasks.put(tag, tasks);
                }
                tasks.add(task);
            }
        }
        Scheduler2 scheduler = getScheduler(type);
        if (delayMillis > 0) {
            scheduler.postDelayed3(task, delayMillis, TimeUnit.MILLISECONDS);
        } else {
            scheduler.post(task);
        }
    }

    private void finished(ScheduledTask task) {
        if (task.tag == null) {
            return;
        }
        synchronized (taggedTasks) {
            Set<ScheduledTask> tasks = taggedTasks.get(task.tag);
            if (tasks != null) {
                tasks.remove(task);
                if (tasks.isEmpty()) {
                    taggedTasks.remove(task.tag);
                }
            }
        }
    }

    /**
     * A posted runnable with its thread type and tag. Two tasks are equal when they wrap the same
     * runnable under the same tag, which lets a queue drop a waiting copy. cancel(true) marks it so
     * that it does nothing when run; cancel(false) clears the mark.
     */
    public static final class ScheduledTask implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;

        public final ThreadManager threadManager;
        public final ThreadType type;
        public final Runnable runnable;
        public final String tag;
        public volatile boolean cancelled;

        public ScheduledTask(ThreadManager threadManager, ThreadType type, Runnable runnable, String tag) {
            this.threadManager = threadManager;
            this.type = type;
            this.runnable = runnable;
            this.tag = tag;
        }

        public void cancel(boolean cancelled) {
            this.cancelled = cancelled;
        }

        @Override
        public void run() {
            if (cancelled) {
                return;
            }
            try {
                runnable.run();
            } finally {
                threadManager.finished(this);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ScheduledTask)) {
                return false;
            }
            ScheduledTask other = (ScheduledTask) o;
            return runnable.equals(other.runnable) && (tag == null ? other.tag == null : tag.equals(other.tag));
        }

        @Override
        public int hashCode() {
            return runnable.hashCode() * 31 + (tag == null ? 0 : tag.hashCode());
        }

        @Override
        public String toString() {
            return "ScheduledTask{type=" + type + ", tag=" + tag + ", runnable=" + runnable + "}";
        }
    }

    /**
     * Background work with a result: the work runs on the thread type given to execute (or
     * submit, executeOn, start, setThreadType), then the result is handed to the thread type that
     * getThreadType names, UI unless overridden. Subclasses implement one background method
     * (doInBackground, doWork, runInBackground or executeSync) and may implement one result
     * method (onPostExecute, onResult, onFinished or onSuccess). get and getResult wait for the
     * background result.
     */
    public abstract static class ThreadTask<Params, Result> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Params params;
        public ThreadType threadType;
        public String tag;
        public volatile Result result;
        public final CountDownLatch done = new CountDownLatch(1);
        private boolean started;

        public Result doInBackground(Params params) {
            return doWork(params);
        }

        public Result doWork(Params params) {
            return runInBackground(params);
        }

        public Result runInBackground(Params params) {
            return executeSync(params);
        }

        public Result executeSync(Params params) {
            return null;
        }

        public void onPostExecute(Result result) {
            onResult(result);
        }

        public void onResult(Result result) {
            onFinished(result);
        }

        public void onFinished(Result result) {
            onSuccess(result);
        }

        public void onSuccess(Result result) {
            onCallback(result);
        }

        public void onCallback(Result result) {
        }

        /**
         * The thread type the result is delivered on.
         */
        public ThreadType getThreadType() {
            return getResultThreadType();
        }

        public ThreadType getResultThreadType() {
            return ThreadType.UI;
        }

        public ThreadTask<Params, Result> withParam(Params params) {
            this.params = params;
            return this;
        }

        public ThreadTask<Params, Result> execute(Params params) {
            return withParam(params);
        }

        public ThreadTask<Params, Result> setThreadType(ThreadType type) {
            this.threadType = type;
            return this;
        }

        public ThreadTask<Params, Result> execute(ThreadType type) {
            return execute(type, null);
        }

        public ThreadTask<Params, Result> execute(ThreadType type, String tag) {
            synchronized (this) {
                if (started) {
                    return this;
                }
                started = true;
                this.threadType = type;
                this.tag = tag;
            }
            ThreadManager.getInstance().schedule(type, new Runnable() {
                @Override
                public void run() {
                    try {
                        result = doInBackground(params);
                    } finally {
                        done.countDown();
                    }
                    final Result delivered = result;
                    ThreadManager.getInstance().post(getThreadType(), new Runnable() {
                        @Override
                        public void run() {
                            onPostExecute(delivered);
                        }
                    });
                }
            }, 0, tag);
            return this;
        }

        public ThreadTask<Params, Result> start(ThreadType type) {
            return execute(type);
        }

        public ThreadTask<Params, Result> submit(ThreadType type) {
            return execute(type);
        }

        public ThreadTask<Params, Result> post(ThreadType type) {
            return execute(type);
        }

        public ThreadTask<Params, Result> executeOn(ThreadType type) {
            return execute(type);
        }

        /**
         * Waits for the background result; starts the task on its thread type first if it was
         * only given one by setThreadType.
         */
        public Result get(long timeout, TimeUnit unit) throws TimeoutException {
            if (threadType != null) {
                execute(threadType, tag);
            }
            try {
                if (!done.await(timeout, unit)) {
                    throw new TimeoutException("ThreadTask not finished in " + timeout + " " + unit);
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new TimeoutException("interrupted while waiting for ThreadTask");
            }
            return result;
        }

        public Result getResult(long timeout, TimeUnit unit) throws TimeoutException {
            return get(timeout, unit);
        }
    }

    public abstract static class Task<Params, Result> extends ThreadTask<Params, Result> {
    }

    public abstract static class BaseTask<Params, Result> extends ThreadTask<Params, Result> {
    }

    public abstract static class BackgroundTask<Params, Result> extends ThreadTask<Params, Result> {
    }

    public abstract static class ThreadRunnable<Params, Result> extends ThreadTask<Params, Result> {
    }

    private static final class NamedThreadFactory implements ThreadFactory {
        public final String name;
        public final AtomicInteger count = new AtomicInteger();

        public NamedThreadFactory(String name) {
            this.name = name;
        }

        @Override
        public Thread newThread(@NonNull Runnable r) {
            return new Thread(r, name + "-" + count.incrementAndGet());
        }
    }
}
