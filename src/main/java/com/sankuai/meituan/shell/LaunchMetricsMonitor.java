/*
 * Ends the app's launch stage by calling onBackground on the LaunchMonitor stage instance through
 * whichever of three paths gets there first: a delay after the first Activity is created, the stop
 * of an Activity not named SplashActivity, or a fallback run 10 seconds after release(). Each path
 * posts a runnable through BlockMonitor.postDelayedSafely that checks the static delayFinished
 * flag, does the work and then sets the flag, so later paths do nothing. Because the flags are
 * static, separate callback instances share them, and the LaunchMonitor singleton must be set up
 * first, since its application and env are read.
 */
package com.sankuai.meituan.shell;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.BlockMonitor;
import com.meituan.metrics.LaunchDefend;
import com.meituan.metrics.LaunchMonitor;
import com.meituan.metrics.MetricsHostConfig;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description: 通过 onCreate()、onStop() 以及延时兜底三种途径结束启动阶段
 */
public final class LaunchMetricsMonitor extends LaunchDefend {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2622974042707434196L);
    }

    public LaunchMetricsMonitor(final Context context, final MetricsHostConfig metricsHostConfig) {
        super(context, metricsHostConfig);
        if(PatchProxy.isSupport(new Object[]{context,metricsHostConfig},this,changeQuickRedirect,false,"4fc72040e05d89cb8b7ff48f78bdb165",6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{context,metricsHostConfig},this,changeQuickRedirect,false,"4fc72040e05d89cb8b7ff48f78bdb165");
            return;
        }

    }

    /**
     * 注册 Activity 生命周期回调，并在 10 秒后兜底结束启动。
     */
    @Override
    public final void release() {
        if(PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"095a8d7b1eb791e42b624f7382502319",4611686018427387904L)){
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"095a8d7b1eb791e42b624f7382502319");
            return;
        }

        // Two separate instances are created: one receives lifecycle events, and the other is
        // posted as the 10_000 ms fallback whose run() ends launch if nothing else has.
        LaunchMonitor.getInstance().application.registerActivityLifecycleCallbacks(new LaunchLifecycleCallback());
        BlockMonitor.postDelayedSafely(new LaunchLifecycleCallback(), 10_000L);
    }

    /**
     * 启动结束只执行一次：首个 Activity 创建后延时结束、非 SplashActivity 停止时结束，或兜底 run() 时结束
     */
    public static final class LaunchLifecycleCallback implements Application.ActivityLifecycleCallbacks, Runnable {

        /**
         * Checked before a finish is posted and again inside the posted runnable. Example:
         * onCreate posts a 5000 ms finish, then an Activity stops at 2000 ms and its 0 ms finish
         * ends launch; at 5000 ms the first runnable sees true and does nothing.
         */
        public static volatile boolean delayFinished = false;

        /**
         * Set after the first onActivityCreated schedules its finish, so later Activity creations
         * schedule nothing.
         */
        public static volatile boolean startupHandled = false;

        public static ChangeQuickRedirect changeQuickRedirect;

        public final MetricsHostConfig metricsManager = LaunchMonitor.getInstance().env;

        @Override
        public final void onActivityCreated(@NonNull final Activity activity, @Nullable final Bundle savedInstanceState) {
            if (!startupHandled) {
                long delay = 5_000L;
                try {
                    // The delay starts at 5000 ms, is replaced by the stored how_long_end_millis
                    // value, and on a first launch by the default config timeout; if any step
                    // throws, the value set before the throw is kept.
                    delay = metricsManager.stageInstance().getPreferences().getLong("how_long_end_millis", 5_000L);
                    if (LaunchMonitor.getInstance().firstLaunch) {
                        delay = metricsManager.defaultConfig().getTimeout();
                    }
                } catch (Throwable e) {
                    // do nothing
                }
                scheduleFinish(delay, "OnCreate");
                startupHandled = true;
            }
        }

        @Override
        public final void onActivityStarted(@NonNull final Activity activity) {
            // do nothing
        }

        @Override
        public final void onActivityResumed(@NonNull final Activity activity) {
            // do nothing
        }

        @Override
        public final void onActivityPaused(@NonNull final Activity activity) {
            // do nothing
        }

        @Override
        public final void onActivityStopped(@NonNull final Activity activity) {
            // SplashActivity 停止时不结束启动，按 Class.getSimpleName() 匹配
            String activityName = "";
            if (activity != null) {
                activityName = activity.getClass().getSimpleName();
            }

            boolean contains = false;
            if (!TextUtils.isEmpty(activityName) && TextUtils.equals(activityName, "SplashActivity")) {
                contains = true;
            }

            // Only delayFinished is checked, not startupHandled, so a stop can end launch before
            // any Activity creation was seen; a null activity leaves the name empty and also ends
            // it.
            if (!delayFinished && !contains) {
                scheduleFinish(0L, "Stopped");
            }

        }

        @Override
        public final void onActivitySaveInstanceState(@NonNull final Activity activity, @NonNull final Bundle bundle) {
            // do nothing
        }

        @Override
        public final void onActivityDestroyed(@NonNull final Activity activity) {
            // do nothing
        }

        @Override
        public final void run() {
            if (!delayFinished) {
                scheduleFinish(0L, "Run");
            }
        }

        private void scheduleFinish(final long delay, final String reason) {
            // The delay only postpones the check: whether launch ends is decided when the runnable
            // runs, not when it is posted.
            BlockMonitor.postDelayedSafely(new Runnable() {
                @Override
                public final void run() {
                    if (!isDelayFinished()) {
                        LaunchMonitor.getInstance().env.stageInstance().onBackground();
                        logLaunchEnd(LaunchLifecycleCallback.this, reason);
                        setDelayFinished(true);
                    }
                }
            }, delay);
        }

        private void printLog(String reason) {
            System.out.println("LD LchEnd:" + "\t\t" + reason);
        }

        /**
         * The callback argument is not used; output goes to standard output, e.g. reason "Stopped"
         * prints "LD LchEnd:", two tabs, then "Stopped".
         */
        public static void logLaunchEnd(LaunchLifecycleCallback callback, String reason) {
            System.out.println("LD LchEnd:" + "\t\t" + reason);
        }

        public static boolean isDelayFinished() {
            return delayFinished;
        }

        public static boolean setDelayFinished(boolean delayFinished) {
            LaunchLifecycleCallback.delayFinished = delayFinished;
            return delayFinished;
        }
    }

}
