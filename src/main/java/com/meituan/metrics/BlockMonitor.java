/*
 * Detects main-thread freezes with two loops that cooperate. A main-thread task stamps
 * lastPostTime about once a second and then reposts itself. A background thread wakes every two
 * seconds and, when that stamp is older than the freeze threshold, writes timing details to the
 * stage's SharedPreferences, plus the main thread's stack once if the stored flag allows it.
 * start() must run first, because it seeds the threshold and the timestamps. stop() ends both
 * loops through the shared stopped flag.
 */
package com.meituan.metrics;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicLong;

public final class BlockMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int CHECK_INTERVAL_MILLIS = 1000;

    /**
     * last main thread posts a ui task in time.
     */
    public static AtomicLong lastPostTime = new AtomicLong(0L);

    /**
     * Serves only as the default until start() replaces it with the stored or derived threshold,
     * which is never below 5000 ms.
     */
    public static long freezeThresholdMillis = 5000L;

    /**
     * Set to true once a stack trace has been stored, so at most one trace is written per process
     * even if freezes recur.
     */
    public static boolean traceTriggered = false;

    /**
     * The checker thread writes this just before each sleep, so it can measure how long it
     * actually slept when it wakes.
     */
    public static long lastSleepTime = 0L;
    /**
     * Incremented inside the freeze condition after two && tests, so it grows only on rounds where
     * the sleep-length checks both pass.
     */
    public static int sleepCount = 0;
    public static long startTime = 0L;
    public static int uiCount = 0;

    /**
     * is the debug mode enabled.
     */
    public static boolean debugLog = false;

    /**
     * block监控是否启动
     */
    public static volatile boolean started = false;

    /**
     * block监控是否停止
     */
    public static volatile boolean stopped = false;
    /**
     * Bound to the main looper, so blockerTask's timestamp advances only while the main thread is
     * processing messages.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static final Runnable blockerTask = new Runnable() {
        @Override
        public final 
        void run() {
            try {
                // Returning without reposting ends the loop, so a run already queued when stop()
                // is called does nothing.
                if (isStopped()) {
                    return;
                }
                getLastPostTime().set(System.currentTimeMillis());
                // The self-repost comes before counting and logging, and every throwable is
                // caught, so a failure in the later steps neither breaks the roughly one-second
                // cadence nor crashes the main thread.
                getMainHandler().postDelayed(getBlockerTask(), 1000L);
                incrementUiCount();
                logTask("Blocker Checker");
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
    };

    public static final Thread checkerThread = new Thread(new Runnable() {
        @Override
        public final 
        void run() {
            // Once stopped is set, the loop exits only after its current two-second sleep
            // completes.
            while (!isStopped()) {
                try {
                    setLastSleepTime(System.currentTimeMillis());
                    Thread.sleep(2 * CHECK_INTERVAL_MILLIS);
                    long now = System.currentTimeMillis();

                    // The first two tests accept only wakes 1500 to 2500 ms after lastSleepTime,
                    // which discards rounds where the thread slept far off schedule. The third
                    // limits time since start to 1000 + n·2000 ms on the n-th counted round. The
                    // last two need the main-thread stamp to be older than the threshold but
                    // younger than 30000 ms. Example: with a threshold of 5000, a stamp 1000 ms
                    // after start and now 7000 ms after start, the 6000 ms gap qualifies.
                    if (now - getLastSleepTime() >= CHECK_INTERVAL_MILLIS + CHECK_INTERVAL_MILLIS / 2
                            && now - getLastSleepTime() <= 2 * CHECK_INTERVAL_MILLIS + CHECK_INTERVAL_MILLIS / 2
                            && now - getStartTime() <= 1000 + incrementSleepCount() * 2 * CHECK_INTERVAL_MILLIS
                            && (now - getLastPostTime().get() > getFreezeThresholdMillis())
                            && (now - getLastPostTime().get() < 30000L)) {
                        // Each qualifying round overwrites the same keys, so only the latest
                        // freeze's details remain.
                        SharedPreferences sp = LaunchMonitor.getInstance().env.stageInstance().getPreferences();
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putLong("timer_update_time", now);
                        editor.putLong("msg_post_time", getLastPostTime().get());
                        editor.putString("freeze_debug", "sleepCount:" + getSleepCount()
                                + ", uiCount:" + getUiCount() + ", post_offset:" + (getLastPostTime().get() - getStartTime()) + ", check_offset:" +
                                (now - getStartTime()));

                        boolean enableTrace = sp.getInt("enable_trace", 0) == 1;
                        // The trace is captured only when enable_trace is stored as 1 and no trace
                        // has been captured yet.
                        if (enableTrace && !BlockMonitor.isTraceTriggered()) {
                            editor.putString("exception_str", DeviceUtils.getMainThreadStackTrace());
                            BlockMonitor.setTraceTriggered(true);
                        }
                        // commit() writes synchronously on this background thread, so the record
                        // is persisted before the next round.
                        editor.commit();
                    }
                } catch (Throwable ignored) {
                }
            }
        }
    });

    /**
     * Like the other setters here, this returns the value it stored.
     */
    public static 
    long setLastSleepTime(long sleepTime) {
        lastSleepTime = sleepTime;
        return sleepTime;
    }

    public static 
    boolean setTraceTriggered(boolean traceTriggered) {
        BlockMonitor.traceTriggered = traceTriggered;
        return traceTriggered;
    }

    public static 
    boolean isStopped() {
        return stopped;
    }

    public static 
    AtomicLong getLastPostTime() {
        return lastPostTime;
    }

    public static 
    Runnable getBlockerTask() {
        return blockerTask;
    }

    public static 
    Handler getMainHandler() {
        return mainHandler;
    }

    public static 
    int incrementUiCount() {
        return ++uiCount;
    }

    public static 
    long getLastSleepTime() {
        return lastSleepTime;
    }

    public static 
    long getStartTime() {
        return startTime;
    }

    /**
     * Returns the new value, so the first counted round yields 1 and its time limit is 3000 ms.
     */
    public static 
    int incrementSleepCount() {
        return ++sleepCount;
    }

    public static 
    long getFreezeThresholdMillis() {
        return freezeThresholdMillis;
    }

    public static 
    int getUiCount() {
        return uiCount;
    }

    public static 
    int getSleepCount() {
        return sleepCount;
    }

    public static
    boolean isTraceTriggered() {
        return traceTriggered;
    }

    public static void start() {
        // When PatchProxy reports support for this call, the call is dispatched there and the
        // normal body is skipped. The same guard precedes several methods in both classes.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "43fc984028d45d0624d10f1395e31343", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "43fc984028d45d0624d10f1395e31343");
            return;
        }
        try {
            // started is never reset, so only the first call has any effect, even after stop().
            if (!started) {
                started = true;
                debugLog = LaunchMonitor.getInstance().debug;
                // The default is the configured long timeout plus 1000 ms. For example, a 3000 ms
                // timeout gives 4000, which the next line raises to 5000.
                freezeThresholdMillis = LaunchMonitor.getInstance().env.
                        stageInstance().getPreferences()
                        .getLong("freeze_threshold_millis", LaunchMonitor.getInstance().env.defaultConfig().getLongTimeout() + 1000L);
                freezeThresholdMillis = Math.max(freezeThresholdMillis, (long) 5000);
                checkerThread.start();
                startTime = System.currentTimeMillis();
                // Seeding lastPostTime with startTime makes the first staleness measurement count
                // from start rather than from zero.
                lastPostTime.set(startTime);
                // The first blockerTask runs after one interval and from then on reposts itself.
                mainHandler.postDelayed(blockerTask, CHECK_INTERVAL_MILLIS);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static void stop() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8ea89b94360d44217b4ebdada4cf0bdd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8ea89b94360d44217b4ebdada4cf0bdd");
            return;
        }
        try {
            // stopped is never cleared, so monitoring cannot be resumed once stopped.
            if (!stopped) {
                stopped = true;
                // Removing the queued blockerTask halts the main-thread loop at once; the checker
                // thread exits after its current sleep.
                mainHandler.removeCallbacks(blockerTask);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Waits delayMS on the main handler, then hands task to a fresh thread, so task itself never
     * runs on the main thread.
     */
    public static void postDelayedSafely(final Runnable task, long delayMS) {
        Runnable runnable = new Runnable() {
            @Override
            public final
            void run() {
                runOnNewThread(task);
            }
        };
        mainHandler.postDelayed(runnable, delayMS);
    }

    /**
     * Each call starts a new thread. Any throwable from run is printed to standard output instead
     * of propagating.
     */
    public static void runOnNewThread(final Runnable run) {
        Runnable runWithoutException = new Runnable() {
            @Override
            public final
            void run() {
                try {
                    run.run();
                } catch (Throwable e) {
                    System.out.println(Log.getStackTraceString(e));
                }
            }
        };
        new Thread(runWithoutException).start();
    }

    private static void printTask(String task) {
        if (debugLog) {
            System.out.println("LD Task:\t\t" + task);
        }
    }

    /**
     * Prints only when debugLog is true, which start() copies from LaunchMonitor; before start()
     * it stays false.
     */
    public static void logTask(String task) {
        if (debugLog) {
            StringBuilder sb = new StringBuilder();
            sb.append("LD Task:\t\t");
            sb.append(task);
            System.out.println(sb.toString());
        }
    }
}
