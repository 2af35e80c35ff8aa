/*
 * Acts as a static facade that starts and stops a group of performance monitors (FPS, page load
 * time, app startup time, crash, traffic, ANR and custom metrics) and forwards app calls to them.
 * A start overload checks the main thread, the application and the token, then stores the context,
 * environment and strategy in static fields. It then calls init, which wires up the session,
 * network, activity watching and each monitor whose bit the Module mask sets. Many facade methods
 * return early while the context is null or the target manager says it is not initialized. release
 * tears down in three stages and clears the static fields, after which start can run again.
 */
package com.meituan.android.common.performance;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.performance.cache.CacheManagerFactory;
import com.meituan.android.common.performance.common.ConfigurationManager;
import com.meituan.android.common.performance.net.ReportApiRetrofit;
import com.meituan.android.common.performance.serialize.DefaultEnvironment;
import com.meituan.android.common.performance.serialize.Environment;
import com.meituan.android.common.performance.serialize.SessionManager;
import com.meituan.android.common.performance.statistics.LoadingTime.AppStartupTimeStatisticsManager;
import com.meituan.android.common.performance.statistics.LoadingTime.LoadingTimeStatisticsManager;
import com.meituan.android.common.performance.statistics.LoadingTime.PeriodsTimes;
import com.meituan.android.common.performance.statistics.anr.AnrStatisticsManager;
import com.meituan.android.common.performance.statistics.crash.CrashStatisticsManager;
import com.meituan.android.common.performance.statistics.customize.CustomizeStatisticsManager;
import com.meituan.android.common.performance.statistics.fps.FpsStatisticsManager;
import com.meituan.android.common.performance.statistics.traffic.TrafficStatisticsManager;
import com.meituan.android.common.performance.thread.Task;
import com.meituan.android.common.performance.thread.ThreadManager;
import com.meituan.android.common.performance.utils.ActivityUtil;
import com.meituan.android.common.performance.utils.HttpsUtil;
import com.meituan.android.common.performance.utils.LogUtil;
import com.meituan.android.common.performance.utils.ThreadPoolUtil;

import java.lang.ref.WeakReference;
import java.util.Map;


public class PerformanceManager {

    /**
     * Application context, set only by start and nulled by exitRelease; facade methods read null
     * as not started, and start does its setup only while it is null.
     */
    private static volatile Context mContext;
    private static volatile Environment mEnvironment;
    /**
     * Written only by the four-argument start, even when the strategy passed is null (then get
     * returns null), and nulled by exitRelease.
     */
    private static volatile WeakReference<PerformanceStrategy> strategyWeakReference;
    public static final int FPS_INSPECT_3_SECOND = 3;
    public static final int FPS_INSPECT_30_SECOND = 30;
    /**
     * Stops repeated start calls and gates storeCrash; start sets it to true and only
     * sampleRelease sets it back to false.
     */
    private static volatile boolean init;
    public static final String LOG_TAG = "PerformanceManager";

    public static Context getContext() {
        return mContext;
    }

    public static Environment getEnvironment() {
        return mEnvironment;
    }

    public static PerformanceStrategy getStrategy() {
        // Null both when no reference was ever stored, as on the deprecated start path, and when
        // the strategy has been garbage collected.
        return null == strategyWeakReference ? null : strategyWeakReference.get();
    }

    @Deprecated
    public static void start(Application application, String msidToken, String camel) {
        // A null module is replaced with Module.enableAll() in the four-argument form.
        start(application, msidToken, camel, null);
    }

    @Deprecated
    public static void start(Application application, String msidToken, String camel, Module module) {
        // Every call after the first returns silently until sampleRelease resets the flag.
        if (init) return;
        init = true;

        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("need main thread");
        }

        if (application == null) {
            throw new IllegalStateException("application is empty");
        }

        if (TextUtils.isEmpty(msidToken)) {
            throw new IllegalStateException("token is empty");
        }
        if (null == mContext) {
            mContext = application.getApplicationContext();
            // The environment is built from the token and camel value with its other string
            // arguments empty; this path never stores a strategy, so getStrategy stays null.
            mEnvironment = new DefaultEnvironment(mContext, "", camel, "", msidToken);
            init(application, mEnvironment, null == module ? Module.enableAll() : module);
        }
    }

    /**
     * 启动方法
     */
    public static void start(Application application, final Environment environment) {
        if (environment == null) {
            throw new IllegalStateException("environment null");
        }
        start(application, environment, null, null);
    }

    public static void start(final Application application, final Environment environment, PerformanceStrategy strategy, Module module) {
      // Second and later calls are ignored, even with a different environment or module, until
      // release runs.
      if (init) return;

        init = true;

        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("need main thread");
        }

        if (application == null) {
            throw new IllegalStateException("application is empty");
        }

        if (environment == null) {
            throw new IllegalStateException("environment is null");
        }

        if (TextUtils.isEmpty(environment.getToken())) {
            throw new IllegalStateException("token is empty");
        }
        // mContext serves as the started marker: exitRelease nulls it, so this block runs again
        // after a full release.
        if (null == mContext) {
            if (null == module) {
                module = Module.enableAll();
            }
            // A previously set mEnvironment is kept, but init below always receives the
            // environment passed to this call.
            if (null == mEnvironment) {
                mEnvironment = environment;
            }
            // The strategy is stored here and cleared by release, so a restart takes the new
            // strategy. Because the reference is weak, getStrategy can return null once the
            // caller drops its own reference.
            if (null == strategyWeakReference) {
                strategyWeakReference = new WeakReference<PerformanceStrategy>(strategy);
            }
            mContext = application.getApplicationContext();
            init(application, environment, module);
        }
    }

    /**
     * Runs setup in a fixed order inside one try block: session, HTTP call factory, startup key,
     * activity watching, then each monitor whose Module bit is set, then custom metrics, remote
     * configuration and the Babel channels. Any Throwable skips the remaining steps and goes to
     * storeCrash, which forwards it because start has already set init to true.
     */
    private static void init(final Application application, Environment environment, Module module) {
        try {
            //初始化session
            SessionManager.getInstance();
            // The call factory and startup key are set before any monitor is initialized, so
            // monitors set up below see the environment's values.
            ReportApiRetrofit.setCallFactory(environment.getCallFactory());
            PeriodsTimes.setStartupKey(environment.getStartupKey());
            ActivityUtil.getInstance().init(application);
            ActivityUtil.getInstance().startWatchingActivities();
            if (module.isEnableFps()) {
                FpsStatisticsManager.getInstance().init();
            }

            if (module.isEnableLoadTime()) {
                LoadingTimeStatisticsManager.getInstance().init();
            }

            if (module.isEnableAppTime()) {
                AppStartupTimeStatisticsManager.getInstance().init();
            }

            // Crash collection is both initialized and started here, while the FPS, load-time,
            // startup-time and traffic managers get only init.
            if (module.isEnableCrash()) {
                CrashStatisticsManager.getInstance().init();
                CrashStatisticsManager.getInstance().start();
            }

            if (module.isEnableTraffic()) {
                TrafficStatisticsManager.getInstance().init();
            }

            if (module.isEnableAnr()) {
                // ANR setup is posted as a ThreadManager task instead of running inline, so it
                // runs whenever ThreadManager executes the task rather than within this call.
                ThreadManager.getInstance().post(new Task() {
                    @Override
                    public final void schedule() {
                        AnrStatisticsManager.getInstance().init();
                        AnrStatisticsManager.getInstance().start();
                    }
                });
            }

            //自定义信息采集初始化
            CustomizeStatisticsManager.getInstance().init();

            // The custom-metrics manager above is initialized whatever the Module bits say;
            // configuration then starts with the same environment.
            ConfigurationManager.start(environment);

            // The same token registers four separate Babel channels, one per name.
            Babel.initSDK(application, "env", environment.getToken());
            Babel.initSDK(application, "catchexception", environment.getToken());
            Babel.initSDK(application, "anr", environment.getToken());
            Babel.initSDK(application, "large_picture", environment.getToken());
        } catch (Throwable e) {
            // Setup failures are reported under the name safeRun with isSafe false, and with type
            // 1 through the three-argument overload.
            storeCrash(e, "safeRun",  false);
        }
    }

    /**
     * Order matters: sampling monitors first, then crash and ANR, then shared infrastructure, with
     * the static fields nulled last so the context stays set while the monitors release.
     */
    public static void release() {
        sampleRelease();
        crashRelease();
        exitRelease();
    }

    public static void sampleRelease() {
        // Cleared before the thread check, making storeCrash a no-op from here on. Because this
        // method is public, calling it alone leaves mContext set; a later start then sets init
        // again but skips all setup.
        init = false;
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("need main thread");
        }
        // With no context stored there is nothing started, so the sampling managers are left
        // untouched.
        if (mContext == null) return;
        LoadingTimeStatisticsManager.release();
        AppStartupTimeStatisticsManager.release();
        FpsStatisticsManager.release();
        CustomizeStatisticsManager.release();
        TrafficStatisticsManager.getInstance().release();
        SessionManager.getInstance().realease();
    }

    private static void crashRelease() {
        CrashStatisticsManager.getInstance().release();
        AnrStatisticsManager.getInstance().release();
    }

    //所有真正释放逻辑放到这里来。
    private static void exitRelease() {
        // Activity watching stops before ActivityUtil itself is released, and the thread pool
        // utility before ThreadManager; the three static fields are nulled only after every
        // manager is torn down.
        ActivityUtil.getInstance().stopWatchingActivities();
        ThreadPoolUtil.release();
        ActivityUtil.release();
        ConfigurationManager.release();
        CacheManagerFactory.release();
        ReportApiRetrofit.release();
        PeriodsTimes.release();
        ThreadManager.getInstance().release();
        mEnvironment = null;
        strategyWeakReference = null;
        mContext = null;
    }

    public static void appStartupFlagLoadTimeStart() {
        // Uses wall-clock milliseconds and, unlike appStartupFlagLoadTimeEnd, checks neither
        // context nor init state, so PeriodsTimes records the mark even before start.
        PeriodsTimes.flagPeriodsTimeStart(System.currentTimeMillis());
    }

    public static void appStartupFlagLoadTimePause() {
        PeriodsTimes.flagPeriodsTimeEnd(System.currentTimeMillis());
    }

    public static void appStartupFlagResumeTimeStart() {
        PeriodsTimes.flagResumeTimeStart(System.currentTimeMillis());
    }

    public static void appStartupFlagResumeTimePause() {
        PeriodsTimes.flagResumeTimeEnd(System.currentTimeMillis());
    }

    public static void appStartupFlagLoadTimeAbort() {
        // Abandons startup timing by releasing the startup manager; appStartupFlagLoadTimeEnd
        // reports only if that manager's isInit returns true.
        AppStartupTimeStatisticsManager.release();
    }

    public static void appStartupFlagLoadTimeEnd() {
        // Reports startup time only after start has stored a context and the APPTIME module was
        // set up.
        if (getContext() == null || !AppStartupTimeStatisticsManager.getInstance().isInit()) return;

        AppStartupTimeStatisticsManager.getInstance().statisticsEnd();
    }

    public static void loadTimePerformanceStart(Activity activity) {
        if (activity != null) {
            // The key is the activity's simple class name, so activities sharing a simple name in
            // different packages share one key; a null activity is ignored.
            loadTimePerformanceStart(activity.getClass().getSimpleName());
        }
    }

    @Deprecated
    public static void loadTimePerformanceStart(String value) {
        // Drops the mark when not started or when the LOADTIME module was not set up.
        if (getContext() == null || !LoadingTimeStatisticsManager.getInstance().isInit()) return;

        LoadingTimeStatisticsManager.getInstance().statisticsStart(value);
    }

    public static void loadTimePerformanceFlagGuiLoadTime(Activity activity) {
        if (activity != null) {
            loadTimePerformanceFlagGuiLoadTime(activity.getClass().getSimpleName());
        }
    }

    @Deprecated
    public static void loadTimePerformanceFlagGuiLoadTime(String value) {
        if (getContext() == null || !LoadingTimeStatisticsManager.getInstance().isInit()) return;

        LoadingTimeStatisticsManager.getInstance().statisticsFlagGuiLoadTime(value);
    }

    public static void loadTimePerformanceFlagTotalLoadTime(Activity activity) {
        if (activity != null) {
            loadTimePerformanceFlagTotalLoadTime(activity.getClass().getSimpleName());
        }
    }

    @Deprecated
    public static void loadTimePerformanceFlagTotalLoadTime(String value) {
        // The traffic mark is recorded whenever a context exists, even if load-time statistics
        // were never initialized; only the load-time call checks isInit.
        if (getContext() == null) return;
        TrafficStatisticsManager.getInstance().statisticsFlagTraffic(value);
        if (!LoadingTimeStatisticsManager.getInstance().isInit()) return;
        LoadingTimeStatisticsManager.getInstance().statisticsFlagTotalLoadTime(value);
    }

    public static void loadTimePerformanceFlagTotalLoadTime(Activity activity, String key) {
        if (activity != null) {
            loadTimePerformanceFlagTotalLoadTime(activity.getClass().getSimpleName(), key);
        }
    }

    @Deprecated
    public static void loadTimePerformanceFlagTotalLoadTime(String value, String key) {
        // Same gating as the one-argument form, but also hands key to the load-time manager.
        if (getContext() == null) return;
        TrafficStatisticsManager.getInstance().statisticsFlagTraffic(value);
        if (!LoadingTimeStatisticsManager.getInstance().isInit()) return;
        LoadingTimeStatisticsManager.getInstance().statisticsFlagTotalLoadTime(value, key);
    }

    public static void loadTimePerformanceEnd(Activity activity) {
        if (activity != null) {
            loadTimePerformanceEnd(activity.getClass().getSimpleName());
        }
    }

    @Deprecated
    public static void loadTimePerformanceEnd(String value) {
        if (getContext() == null || !LoadingTimeStatisticsManager.getInstance().isInit()) return;

        LoadingTimeStatisticsManager.getInstance().statisticsEnd(value);
    }


    /**
     * Empty body: calling it has no effect.
     */
    @Deprecated
    public static void fpsPerformanceStart(String value) {
    }


    @Deprecated
    public static void fpsPerformanceStart(String value, int interval) {
    }

    @Deprecated
    public static void fpsPerformanceEnd(String value) {
    }

    ///////////////////////////////////////////CUSTOMIZE////////////////////////////

    public static void customizePerformancePost(String name, Map<String, Object> tags, Map<String, Object> values) {
        // Custom metrics are dropped before start, after release, or when the custom manager
        // reports it is not initialized.
        if (getContext() == null || !CustomizeStatisticsManager.getInstance().isInit()) return;

        CustomizeStatisticsManager.getInstance().post(name, tags, values);
    }


    /**
     * Empty body: calling it has no effect, as with the other traffic start, flag and end methods.
     */
    @Deprecated
    public static void trafficPerformanceStart(String value) {
    }

    @Deprecated
    public static void trafficPerformanceFlagTraffic(String value) {
    }

    @Deprecated
    public static void trafficPerformanceEnd(String value) {
    }

    public static void reportPictureTraffic(String url, int uncompressedSizes, String friendlyTag) {
        // Unlike the load-time methods, forwards without checking the context or init state.
        TrafficStatisticsManager.getInstance().reportPictureTraffic(url, uncompressedSizes, friendlyTag);
    }

    public static void storeCrash(Throwable e, String exceptionName, boolean isSafe) {
        // Uses crash type 1.
        storeCrash(e, 1, exceptionName, isSafe);
    }

    public static void storeCrash(Throwable e, int type, String exceptionName, boolean isSafe) {
        // Crashes stored before start or after sampleRelease are dropped without being reported.
        if (!init) {
            return;
        }
        CrashStatisticsManager.getInstance().storeCrash(e, type, exceptionName, isSafe);
    }

    /**
     * Bitmask of monitors for init to set up; each enable or disable method sets or clears one bit
     * and returns this, so calls chain. Example: enableAll() gives 0x1FE, then disableCrash()
     * clears 0x8 to leave 0x1F6, so init skips crash but sets up the rest.
     */
    public static final class Module {
        private static final int DISABLE = 0x00000000;
        private static final int CPU = 0x00000002;
        private static final int MEMORY = 0x00000004;
        private static final int CRASH = 0x00000008;
        private static final int LOADTIME = 0x00000010;
        private static final int FPS = 0x00000020;
        private static final int TRAFFIC = 0x00000040;
        private static final int APPTIME = 0x00000080;
        private static final int ANR = 0x00000100;
        /**
         * ALL is the OR of the eight flags from CPU (0x2) to ANR (0x100): 2+4+8+16+32+64+128+256 =
         * 510 = 0x1FE; bit 0x1 is not part of it.
         */
        private static final int ALL = 0x000001FE;


        private int moduleType;

        public static Module enableAll() {
            return new Module(ALL);
        }

        public static Module disableAll() {
            return new Module(DISABLE);
        }

        /**
         * Takes a raw mask as given; bits outside ALL are kept but no isEnable method reads them.
         */
        public Module(int type) {
            moduleType = type;
        }

        public final Module enableCPU() {
            moduleType |= CPU;
            return this;
        }

        public final Module disableCPU() {
            moduleType &= ~CPU;
            return this;
        }

        private boolean isEnableCpu() {
            return (moduleType & CPU) != 0;
        }

        public final Module enableMemory() {
            moduleType |= MEMORY;
            return this;
        }

        public final Module disableMemory() {
            moduleType &= ~MEMORY;
            return this;
        }

        private boolean isEnableMemory() {
            return (moduleType & MEMORY) != 0;
        }

        public final Module enableCrash() {
            moduleType |= CRASH;
            return this;
        }

        public final Module disableCrash() {
            moduleType &= ~CRASH;
            return this;
        }

        private boolean isEnableCrash() {
            return (moduleType & CRASH) != 0;
        }

        public final Module enableLoadTime() {
            moduleType |= Module.LOADTIME;
            return this;
        }

        public final Module disableLoadTime() {
            moduleType &= ~Module.LOADTIME;
            return this;
        }

        private boolean isEnableLoadTime() {
            return (moduleType & Module.LOADTIME) != 0;
        }

        public final Module enableAppTime() {
            moduleType |= Module.APPTIME;
            return this;
        }

        public final Module disableAppTime() {
            moduleType &= ~Module.APPTIME;
            return this;
        }

        private boolean isEnableAppTime() {
            return (moduleType & Module.APPTIME) != 0;
        }

        public final Module enableFps() {
            moduleType |= Module.FPS;
            return this;
        }

        public final Module disableFps() {
            moduleType &= ~Module.FPS;
            return this;
        }

        private boolean isEnableFps() {
            return (moduleType & Module.FPS) != 0;
        }

        public final Module enableTraffic() {
            moduleType |= TRAFFIC;
            return this;
        }

        public final Module disableTraffic() {
            moduleType &= ~TRAFFIC;
            return this;
        }

        private boolean isEnableTraffic() {
            return (moduleType & TRAFFIC) != 0;
        }

        public final Module enableAnr() {
            moduleType |= ANR;
            return this;
        }

        public final Module disableAnr() {
            moduleType &= ~ANR;
            return this;
        }

        private boolean isEnableAnr() {
            return (moduleType & ANR) != 0;
        }

    }

    /**
     * Fps滚动滑动上报功能接口
     */
    public static void fpsScrollStart() {
        // Passes true to the scroll call without checking the context or whether
        // FpsStatisticsManager was initialized; the end and cancel methods below do the same.
        FpsStatisticsManager.getInstance().statisticsScrollStart(true);
    }

    /**
     * FPS滚动结束
     */
    public static void fpsScrollEnd() {
        FpsStatisticsManager.getInstance().statisticsScrollEnd(true);
    }

    /**
     * FPS滚动取消功能
     */
    public static void fpsScrollCancel() {
        FpsStatisticsManager.getInstance().statisticsScrollCancel(true);
    }

    /**
     * 开启debug模式
     */
    public static void enableDebug() {
        // Switches logging and the HTTPS helper's debug mode on together; disableDebug switches
        // both off.
        LogUtil.enable(true);
        HttpsUtil.setDebug(true);
    }

    /**
     * 关闭debug模式
     */
    public static void disableDebug() {
        LogUtil.enable(false);
        HttpsUtil.setDebug(false);
    }
}
