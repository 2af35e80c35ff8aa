/*
 * Decides when app launch ends and signals it once. The first activity creation schedules an end
 * after a delay, read from preferences or, on a first launch, from the default config timeout.
 * Stopping an activity, or running this object as a Runnable, schedules an end with no delay while
 * launch has not yet ended. Every schedule posts a task through BlockMonitor.postDelayedSafely.
 * The task re-checks the static ended flag, so only the first task to run calls onBackground, logs
 * its stage and sets ended. The flags are static and shared by all instances.
 */
package com.meituan.metrics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class StartupEndListener implements Application.ActivityLifecycleCallbacks, Runnable {
    /**
     * Shared by all instances; set to true by the first scheduled end task that runs and never
     * cleared in this class.
     */
    public static volatile boolean ended;
    /**
     * Set once the first onActivityCreated has scheduled its end; later creations schedule
     * nothing.
     */
    public static volatile boolean created;

    /**
     * Static form that takes the listener as the PatchProxy receiver; prints "LD LchEnd:", two
     * tabs and the stage to standard output.
     */
    public static void logFrom(StartupEndListener listener, String fromStage) {
        if (PatchProxy.isSupport(new Object[]{fromStage}, listener, changeQuickRedirect, false, "020f696367f63f06b62451e5a8aa63f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fromStage}, listener, changeQuickRedirect, false, "020f696367f63f06b62451e5a8aa63f7");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("LD LchEnd:");
        sb.append('\t');
        sb.append('\t');
        sb.append(fromStage);
        System.out.println(sb.toString());
    }

    public static boolean isEnded() {
        return ended;
    }

    /**
     * Returns the value it was given, not the previous flag.
     */
    public static boolean setEnded(boolean value) {
        ended = value;
        return value;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public final MetricsHostConfig globals;

    public StartupEndListener() {
        // env is read once here, so globals keeps the config present when this listener is built.
        this.globals = LaunchMonitor.getInstance().env;
    }

    @Override
    public final void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Only the first created activity schedules the launch end
        if (!created) {
            // Used when the preferences lookup throws before assigning a value.
            long delay = 5000;
            try {
                delay = globals.stageInstance().getPreferences().getLong("how_long_end_millis", 5000);
                // On a first launch the config timeout overrides the stored value; if getTimeout
                // throws, the stored value already read is kept.
                if (LaunchMonitor.getInstance().firstLaunch) {
                    delay = globals.defaultConfig().getTimeout();
                }
            } catch (Throwable ignored) {
            }
            scheduleEnd(delay, "OnCreate");
            created = true;
        }
    }

    @Override
    public final void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public final void onActivityStopped(@NonNull Activity activity) {
        if (!ended) {
            // Zero delay: the end is posted at once, and a pending OnCreate task will later find
            // ended set and do nothing.
            scheduleEnd(0, "Stopped");
        }
    }

    @Override
    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public final void onActivityDestroyed(@NonNull Activity activity) {
    }

    @Override
    public final void run() {
        if (!ended) {
            // Same as a stop, but logged with stage "Run".
            scheduleEnd(0, "Run");
        }
    }

    private void scheduleEnd(long delay, final String stage) {
        if (PatchProxy.isSupport(new Object[]{Long.valueOf(delay), stage}, this, changeQuickRedirect, false, "bb0b66f0af8ead243838fac581777d2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Long.valueOf(delay), stage}
                    , this
                    , changeQuickRedirect
                    , false
                    , "bb0b66f0af8ead243838fac581777d2c");
            return;
        }
        // The end is always posted rather than run inline, even with zero delay.
        BlockMonitor.postDelayedSafely(new Runnable() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // Re-checked when the task runs because several tasks (OnCreate, Stopped, Run) may
                // be pending; only the first to run acts.
                if (!isEnded()) {
                    LaunchMonitor.getInstance().env
                            .stageInstance()
                            .onBackground();
                    logFrom(StartupEndListener.this, stage);
                    // Set after onBackground and the log, so those calls run once, through
                    // whichever task runs first.
                    setEnded(true);
                }
            }
        }, delay);
    }

    /**
     * Instance form that prints the same line as logFrom.
     */
    private void logStage(String fromStage) {
        if (PatchProxy.isSupport(new Object[]{fromStage}, this, changeQuickRedirect, false, "020f696367f63f06b62451e5a8aa63f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fromStage}, this, changeQuickRedirect, false, "020f696367f63f06b62451e5a8aa63f7");
            return;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("LD LchEnd:");
        sb.append('\t');
        sb.append('\t');
        sb.append(fromStage);
        System.out.println(sb.toString());
    }
}
