package com.meituan.android.aurora;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The launch scheduler. Tasks are registered for a start point (stage, e.g. -2 attach, -1 create,
 * 2 home page loaded); {@link #startStage(int)} marks a stage reached and runs its tasks, each
 * once its dependencies (tasks named in {@link BaseLaunchTask#dependencyNames()} that are
 * registered and not yet finished) are done.
 * A task added for a stage already reached is run right away. Each stage starts once.
 */
public final class AuroraScheduler {

    private static final String TAG = "Aurora";

    private static final AuroraScheduler INSTANCE = new AuroraScheduler();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final ExecutorService executor = Executors.newFixedThreadPool(
            Math.max(2, Runtime.getRuntime().availableProcessors() - 1), new ThreadFactory() {
                private final AtomicInteger count = new AtomicInteger();

                @Override
                public Thread newThread(Runnable runnable) {
                    return new Thread(runnable, "aurora-" + count.incrementAndGet());
                }
            });

    /** Tasks of stages not reached yet. */
    private final Map<Integer, List<BaseLaunchTask>> stageTasks = new HashMap<>();
    private final Set<Integer> startedStages = new HashSet<>();
    /** Tasks of reached stages whose dependencies are not done yet. */
    private final List<BaseLaunchTask> waiting = new ArrayList<>();
    /** Registered, not finished tasks per name (names may repeat). */
    private final Map<String, Integer> unfinished = new HashMap<>();
    /**
     * Thread chosen at registration through {@link #addMainThreadTask(BaseLaunchTask, int)} (true)
     * or {@link #addBackgroundTask(BaseLaunchTask, int)} (false).
     */
    private final Map<BaseLaunchTask, Boolean> mainThreadOverride = new IdentityHashMap<>();

    private boolean debug;
    private Context context;

    private AuroraScheduler() {
    }

    public static AuroraScheduler getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the Application the tasks run with. Another Application is another start: the stages
     * and tasks of the one before (some never run, which would hold back what depends on them) go.
     */
    public static void init(Application application) {
        if (AuroraApplication.getInstance() != null && application != AuroraApplication.getInstance()) {
            synchronized (INSTANCE) {
                INSTANCE.stageTasks.clear();
                INSTANCE.startedStages.clear();
                INSTANCE.waiting.clear();
                INSTANCE.unfinished.clear();
                INSTANCE.mainThreadOverride.clear();
            }
        }
        AuroraApplication.set(application);
    }

    /** Debug: log each task's run time. */
    public AuroraScheduler setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public AuroraScheduler setContext(Context context) {
        this.context = context;
        return this;
    }

    /** Ends configuration; takes the Application from the context if none was set. */
    public AuroraScheduler build() {
        if (AuroraApplication.getInstance() == null && context != null) {
            AuroraApplication.set((Application) context.getApplicationContext());
        }
        return this;
    }

    /**
     * Registers a task for a stage; it runs on the thread it asks for
     * ({@link BaseLaunchTask#runsInBackground()}).
     */
    public static void addTask(BaseLaunchTask task, int stage) {
        INSTANCE.add(task, stage, null);
    }

    /** Registers a task for a stage to run on the main thread. */
    public AuroraScheduler addMainThreadTask(BaseLaunchTask task, int stage) {
        add(task, stage, Boolean.TRUE);
        return this;
    }

    /** Registers a task for a stage to run on the background executor. */
    public AuroraScheduler addBackgroundTask(BaseLaunchTask task, int stage) {
        add(task, stage, Boolean.FALSE);
        return this;
    }

    /** Marks a stage reached and runs its tasks. */
    public static void startStage(int stage) {
        INSTANCE.start(stage);
    }

    private void start(int stage) {
        synchronized (this) {
            if (!startedStages.add(stage)) {
                return;
            }
            List<BaseLaunchTask> tasks = stageTasks.remove(stage);
            if (tasks != null) {
                waiting.addAll(tasks);
            }
        }
        if (debug) {
            Log.d(TAG, "start stage " + Aurora.stageName(stage));
        }
        dispatchReady();
    }

    private void add(BaseLaunchTask task, int stage, Boolean onMainThread) {
        boolean started;
        synchronized (this) {
            if (onMainThread != null) {
                mainThreadOverride.put(task, onMainThread);
            }
            Integer count = unfinished.get(task.name);
            unfinished.put(task.name, count == null ? 1 : count + 1);
            started = startedStages.contains(stage);
            if (started) {
                waiting.add(task);
            } else {
                List<BaseLaunchTask> tasks = stageTasks.get(stage);
                if (tasks == null) {
                    tasks = new ArrayList<>();
                    stageTasks.put(stage, tasks);
                }
                tasks.add(task);
            }
        }
        if (started) {
            dispatchReady();
        }
    }

    private void dispatchReady() {
        List<BaseLaunchTask> ready = new ArrayList<>();
        synchronized (this) {
            for (Iterator<BaseLaunchTask> it = waiting.iterator(); it.hasNext(); ) {
                BaseLaunchTask task = it.next();
                if (dependenciesDone(task)) {
                    it.remove();
                    ready.add(task);
                }
            }
        }
        Collections.sort(ready, new Comparator<BaseLaunchTask>() {
            @Override
            public int compare(BaseLaunchTask o1, BaseLaunchTask o2) {
                return o2.priority - o1.priority;
            }
        });
        for (BaseLaunchTask task : ready) {
            dispatch(task);
        }
    }

    private boolean dependenciesDone(BaseLaunchTask task) {
        List<String> dependencies = task.dependencyNames();
        if (dependencies != null) {
            for (String dependency : dependencies) {
                if (!dependency.equals(task.name) && unfinished.containsKey(dependency)) {
                    return false;
                }
            }
        }
        return true;
    }

    private void dispatch(final BaseLaunchTask task) {
        Boolean override;
        synchronized (this) {
            override = mainThreadOverride.remove(task);
        }
        final boolean onMainThread = override != null ? override : !task.runsInBackground();
        if (task.runsWhenIdle()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
                        @Override
                        public boolean queueIdle() {
                            runOn(task, onMainThread);
                            return false;
                        }
                    });
                }
            });
        } else {
            runOn(task, onMainThread);
        }
    }

    private void runOn(final BaseLaunchTask task, boolean onMainThread) {
        Runnable job = new Runnable() {
            @Override
            public void run() {
                execute(task);
            }
        };
        boolean blocking = task instanceof LaunchTask && ((LaunchTask) task).isBlocking();
        if (onMainThread && Looper.myLooper() == Looper.getMainLooper()
                || blocking && !onMainThread && Looper.myLooper() != Looper.getMainLooper()) {
            job.run();
            return;
        }
        final CountDownLatch done = blocking ? new CountDownLatch(1) : null;
        if (done != null) {
            final Runnable inner = job;
            job = new Runnable() {
                @Override
                public void run() {
                    try {
                        inner.run();
                    } finally {
                        done.countDown();
                    }
                }
            };
        }
        if (onMainThread) {
            mainHandler.post(job);
        } else {
            executor.execute(job);
        }
        if (done != null) {
            try {
                done.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void execute(BaseLaunchTask task) {
        long start = SystemClock.uptimeMillis();
        try {
            task.run();
        } catch (Throwable t) {
            Log.e(TAG, "task " + task.name + " failed", t);
        }
        if (debug) {
            Log.d(TAG, "task " + task.name + " on " + Thread.currentThread().getName() + " took "
                    + (SystemClock.uptimeMillis() - start) + "ms");
        }
        synchronized (this) {
            Integer count = unfinished.get(task.name);
            if (count != null && count > 1) {
                unfinished.put(task.name, count - 1);
            } else {
                unfinished.remove(task.name);
            }
        }
        dispatchReady();
    }
}
