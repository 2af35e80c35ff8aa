package com.meituan.android.paladin;

import android.content.Context;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Collects the recorded resource and class ids and reports them in batches.
 * <p>
 * Ids recorded before {@link #init} wait in a list of at most {@link PaladinConstants#CAPACITY}.
 * After init each id is handed to a single-thread executor whose queue holds at most
 * {@link #taskLimit} tasks; ids beyond that are dropped. The executor gathers ids into a batch and
 * reports every {@link PaladinConstants#CAPACITY} of them, joined by
 * {@link PaladinConstants#SEPARATOR}, under {@link PaladinConstants#BABEL_CODE_DETECTOR_KEY}.
 * The Horn config (see {@link PaladinHornCallback}) switches recording on and off, sets the
 * sampling {@link #ratio} and the task limit, and may shut the executor down.
 */
public final class PaladinManager {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by {@link Paladin#delayPaladin()}; trace(int) then reports nothing until
     * {@link #delayEnded}.
     */
    public static volatile boolean delayed;

    /**
     * Ids that trace(int) has already recorded.
     */
    public static final HitRecorder resourceReportedFilter = PaladinFilter.getInstance();

    public volatile boolean enable = true;
    /**
     * Becomes true when init has run, which ends a delay asked for by {@link Paladin#delayPaladin()}.
     */
    public volatile boolean delayEnded;
    public volatile boolean debug;
    /**
     * Share of devices that report, 0 to 1; this device reports while its sample is below it.
     */
    public volatile double ratio = 1.0d;
    public volatile int taskLimit = PaladinConstants.MIN_TASK_LIMIT;
    public volatile ThreadPoolExecutor executor;

    private final double sample = Math.random();
    /**
     * Ids recorded before init.
     */
    private final List<String> pending = new ArrayList<>();
    /**
     * The executor's batch; touched only on its thread.
     */
    private final Set<String> batch = new LinkedHashSet<>();

    private PaladinManager() {
    }

    public static PaladinManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Starts the executor and hands it the ids recorded so far. Only the first call does anything.
     *
     * @param context context, can be Application Context
     * @param debug   logs what is recorded and reported
     */
    public void init(Context context, boolean debug) {
        synchronized (pending) {
            if (executor != null) {
                return;
            }
            this.debug = debug;
            executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
                    new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
                        @Override
                        public Thread newThread(Runnable r) {
                            Thread thread = new Thread(r, "paladin-report");
                            thread.setDaemon(true);
                            return thread;
                        }
                    });
            final List<String> recorded = new ArrayList<>(pending);
            pending.clear();
            submit(new Runnable() {
                @Override
                public void run() {
                    for (String resId : recorded) {
                        collect(resId);
                    }
                }
            });
        }
        com.meituan.android.common.horn.Horn.register(PaladinConstants.HORN_CODE_DETECTOR_KEY, new PaladinHornCallback());
        delayEnded = true;
        if (debug) {
            PaladinLogger.log("PaladinManager init, ratio:" + ratio + " sample:" + sample);
        }
    }

    /**
     * @param resId resource or class id
     */
    public void record(final String resId) {
        if (!enable || resId == null || !(sample < ratio)) {
            return;
        }
        if (executor == null) {
            synchronized (pending) {
                if (executor == null) {
                    if (pending.size() < PaladinConstants.CAPACITY) {
                        pending.add(resId);
                    }
                    return;
                }
            }
        }
        submit(new Runnable() {
            @Override
            public void run() {
                collect(resId);
            }
        });
    }

    private void submit(Runnable task) {
        ThreadPoolExecutor current = executor;
        if (current == null || current.isShutdown() || current.getQueue().size() >= taskLimit) {
            if (debug) {
                PaladinLogger.log("[PaladinReport] executor full or shut down, dropped a task");
            }
            return;
        }
        try {
            current.execute(task);
        } catch (RuntimeException e) {
            // shut down between the check and execute
        }
    }

    private void collect(String resId) {
        batch.add(resId);
        if (batch.size() >= PaladinConstants.CAPACITY) {
            report();
        }
    }

    private void report() {
        StringBuilder builder = new StringBuilder();
        for (String resId : batch) {
            if (builder.length() > 0) {
                builder.append(PaladinConstants.SEPARATOR);
            }
            builder.append(resId);
        }
        batch.clear();
        Log.i(PaladinConstants.BABEL_CODE_DETECTOR_KEY, builder.toString());
    }

    private static final class InstanceHolder {
        static final PaladinManager INSTANCE = new PaladinManager();
    }
}
