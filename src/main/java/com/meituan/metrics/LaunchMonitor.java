/*
 * Monitors app launches by keeping per-launch markers in the preferences of the storage controller
 * that the host config supplies, so each launch can read how the previous one ended. A single
 * instance comes from getInstance. init must run first: it validates the config, decides the
 * first-launch, enabled and safe-mode flags from stored values and, for an enabled foreground main
 * process, installs a crash handler and rotates the stored launch state. start then drives the
 * controller's collection and upload calls and does nothing until init has set initialized.
 * ExternalSetters lets host code write configuration, identifiers and exit reasons into the same
 * preferences, and its setters act only after initialization in the main process.
 */
package com.meituan.metrics;

import android.app.Application;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class LaunchMonitor {
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built object;
     * currentInstance reads it without creating one.
     */
    public static volatile LaunchMonitor instance;
    public Application application;
    public MetricsHostConfig env;
    /**
     * Set true only as the last step of init, after the config, main-process and foreground checks
     * have all passed; start and every ExternalSetters method test it first.
     */
    public volatile boolean initialized;
    public volatile boolean firstLaunch;
    public boolean enabled;
    public boolean debug;
    public boolean alivePulled;
    public boolean inSafeMode;
    /**
     * A fresh random UUID on each init that gets past the config check; it stays null if that
     * check fails.
     */
    public String launchId;
    /**
     * Taken at the very start of init, even when the config check then fails.
     */
    public long initStartMillis;

    /**
     * Both objects are created with the instance; state keeps Java defaults until loadLaunchState
     * fills it.
     */
    public final ExternalSetters api = new ExternalSetters();
    public final LaunchState state = new LaunchState();

    public static LaunchMonitor getInstance() {
        if (instance == null) {
            synchronized (LaunchMonitor.class) {
                if (instance == null) {
                    instance = new LaunchMonitor();
                }
            }
        }
        return instance;
    }

    //获取Application
    private Application getApplication() {
        return application;
    }

    //获取Env
    private MetricsHostConfig getEnv() {
        return env;
    }

    //暴露Api
    private ExternalSetters getApi() {
        return api;
    }

    //上次启动保存的状态
    private LaunchState getState() {
        return state;
    }

    //第一次冷启动
    private boolean isFirstLaunch() {
        return firstLaunch;
    }

    //Debug模式
    private boolean isDebug() {
        return debug;
    }

    //功能是否开启
    private boolean isEnabled() {
        return enabled;
    }

    //Metrics是否初始化完成
    private boolean isReady() {
        return initialized;
    }

    //应用是否处于安全模式
    private boolean isInSafeMode() {
        return inSafeMode;
    }

    //设置应用是否处于安全模式
    public final void setInSafeMode(boolean inSafeMode) {
        // Ignored before init completes, so a value set too early is lost and the stored value
        // that init read stands.
        if (initialized) {
            this.inSafeMode = inSafeMode;
        }
    }

    //初始化
    public final void init(Application application, MetricsHostConfig env) {
        try {
            initStartMillis = System.currentTimeMillis();
            //检查Config是否可用
            if (!checkConfig(env)) {
                return;
            }
            //初始化对象
            this.env = env;
            this.application = application;
            this.debug = env.debug();
            this.launchId = UUID.randomUUID().toString();
            // Only the presence of the "first_start" key matters, not its value; loadLaunchState
            // and saveHornConfig both write it.
            this.firstLaunch = !env.stageInstance().getPreferences().contains("first_start");
            if (firstLaunch) {
                //Use the default config on first launch
                this.enabled = env.defaultConfig().isEnabled();
                logDebug("isFirst");
            } else {
                // Stored flags use 1 for on and 2 for off, with absence read as 0, so only an
                // explicit 1 enables.
                this.enabled = (env.stageInstance().getPreferences().getInt("enable", 0) == 1);
            }
            this.inSafeMode = (env.stageInstance().getPreferences().getInt("now_in_safe_mode", 0) == 1);
            // Safe mode needs both keys stored as 1: "now_in_safe_mode" and "enable_safe_mode",
            // which saveHornConfig writes. For example, values of 1 and 0 give false.
            this.inSafeMode = inSafeMode & (env.stageInstance().getPreferences().getInt("enable_safe_mode", 0) == 1);
            // -1 means no count is stored, which skips the flush below.
            int failCounts = env.stageInstance().getPreferences().getInt("launch_exp_count", -1);
            if (inSafeMode) {
                logDebug("Now in SafeMode");
            }
            //失败次数低于清理阈值
            if (enabled && failCounts != -1 && failCounts < env.cleanThreshold()) {
                env.stageInstance().flush();
            }
            //非主进程
            if (!DeviceUtils.isMainProcess(application)) {
                logInfo("Not Main Process, Return");
                return;
            }
            if (enabled) {
                // The controller is stopped for every enabled main-process launch, including a
                // background activation that returns just below.
                env.stageInstance().stop();
            }
            //后台激活
            if (DeviceUtils.getForegroundState(application) != 0) {
                this.alivePulled = true;
                logInfo("Pull Alive, Return");
                if (this.inSafeMode) {
                    logInfo("Pull Alive in SafeMode, Kill Self");
                    // In safe mode, a background activation ends the process instead of
                    // continuing.
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
                return;
            }
            //启动异常处理和存储
            if (enabled) {
                CrashHandler crashHandler = new CrashHandler();
                crashHandler.install();
                loadLaunchState();
            }
            logInfo("Init Done: " + (System.currentTimeMillis() - initStartMillis));
            //完成初始化流程
            this.initialized = true;
        } catch (Throwable e) {
            try {
                // Any failure leaves initialized false. The trace is printed in debug mode and
                // recorded through the controller, and errors while reporting are swallowed so
                // init never throws.
                logDebug(Log.getStackTraceString(e));
                if (env.stageInstance() != null) {
                    env.stageInstance().recordEvent(Log.getStackTraceString(e));
                }
            } catch (Throwable ignored) {
            }
        }
    }

    //检查设置是否可用
    private boolean checkConfig(MetricsHostConfig config) {
        // Checks run in order and stop at the first problem, logging which one; passing needs a
        // default config, a non-empty token, app version and main activity, and a storage
        // controller.
        if (config == null) {
            logInfo("config == null, return");
            return false;
        }
        if (config.defaultConfig() == null) {
            logInfo("env.config() == null, return");
            return false;
        }
        if (TextUtils.isEmpty(config.token())) {
            logInfo("config.token() is empty, return");
            return false;
        }
        if (TextUtils.isEmpty(config.appVersion())) {
            logInfo("config.appVersion() is empty");
            return false;
        }
        if (config.stageInstance() == null) {
            logInfo("env.stage() == null");
            return false;
        }
        if (TextUtils.isEmpty(config.mainActivity())) {
            logInfo("env.mainActivity() is empty");
            return false;
        }
        return true;
    }

    //加载存储的启动状态
    private void loadLaunchState() {
        // Reads the previous launch's markers into state, then overwrites them with this launch's
        // starting values, so the next launch sees what this one left behind.
        MetricsController storage2 = env.stageInstance();
        SharedPreferences sp = storage2.getPreferences();
        this.state.pid = sp.getInt("pid", -1);
        this.state.defendTime = sp.getLong("defend_time", 0);
        this.state.exceptionOccur = (sp.getInt("exception_occur", 0) == 1);
        this.state.exceptionStr = sp.getString("exception_str", "null");
        this.state.reason = sp.getString("reason", "null");
        this.state.applyPatch = (sp.getInt("apply_patch", 0) == 1);
        this.state.lastPatchTime = sp.getLong("last_patch_time", 0);
        this.state.doClean = (sp.getInt("do_clean", 0) == 1);
        // Missing timestamps default to Long.MAX_VALUE rather than 0, so an absent time reads as
        // later than any real one.
        this.state.timerUpdateTime = sp.getLong("timer_update_time", Long.MAX_VALUE);
        this.state.msgPostTime = sp.getLong("msg_post_time", Long.MAX_VALUE);
        this.state.freezeDebug = sp.getString("freeze_debug", "");
        this.state.byMetrics = (sp.getInt("by_metrics", 0) == 1);
        SharedPreferences.Editor editor = sp.edit();
        long time = System.currentTimeMillis();
        // Writing this key makes every later init treat the app as already launched.
        editor.putInt("first_start", 0);
        editor.putInt("pid", android.os.Process.myPid());
        editor.putLong("defend_time", time);
        // 2 is the off value, so exception_occur, do_clean and by_metrics start each launch
        // cleared.
        editor.putInt("exception_occur", 2);
        // The previous exception text is kept only when "defend_stat" is stored as 1.
        if (sp.getInt("defend_stat", 0) != 1) {
            editor.putString("exception_str", "null");
        }
        // "other" stays the exit reason unless saveExitReason replaces it during this run.
        editor.putString("reason", "other");
        editor.putInt("clean_done", 1);
        editor.putInt("do_clean", 2);
        editor.putLong("msg_post_time", time);
        editor.putLong("timer_update_time", time);
        editor.putString("freeze_debug", "null");
        editor.putInt("by_metrics", 2);
        // commit writes synchronously, so the new markers are stored before init continues.
        editor.commit();
    }

    //设置Debug模式
    private LaunchMonitor setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    //获取启动Id
    public final String getLaunchId() {
        // Returns a fixed placeholder while init has not produced an id.
        if (TextUtils.isEmpty(launchId)) {
            return "empty-launch-id";
        }
        return launchId;
    }

    //数据开始采集
    public final void start() {
        try {
            if (!initialized) {
                logInfo("Start: not init");
                return;
            }
            if (!enabled) {
                logInfo("Disable");
                return;
            }
            logInfo("Start+");
            long time = System.currentTimeMillis();
            MetricsController storage = env.stageInstance();
            // While the controller reports an upload in progress, this start records an event with
            // no text and skips everything else.
            if (storage.isUploading()) {
                storage.recordEvent(null);
                logInfo("Start: corruption");
                return;
            }
            if (debug) {
                storage.resetCounters();
            }
            storage.clear();
            // The started state is read before onForeground runs, and the failure-count branch
            // runs only when it was false.
            boolean isStarted = storage.isStarted();
            storage.onForeground();
            if (!isStarted) {
                int fc = storage.getStatus();
                logDebug("Start: Failed Count: " + fc);
                storage.setInterval(fc);
                int threshold = env.cleanThreshold();
                // The failure count selects one call. With cleanThreshold 3, a count of 2 calls
                // setLimit, 3 calls setVersion and 5 calls setStatus; setInterval receives the
                // count in every case.
                if (fc < threshold) {
                    storage.setLimit(fc);
                } else if (fc == threshold) {
                    storage.setVersion(fc);
                } else {
                    storage.setStatus(fc);
                }
            }
            // release is skipped in safe mode, while upload runs either way.
            if (!inSafeMode) {
                storage.release();
            }
            storage.upload();
            time = System.currentTimeMillis() - time;
            logInfo("Start-: " + time);
        } catch (Throwable e) {
            try {
                env.stageInstance().recordEvent(Log.getStackTraceString(e));
            } catch (Throwable ignored) {
                // Reached only when recording the failure also throws; the original trace is then
                // printed.
                logInfo("Start:report: " + Log.getStackTraceString(e));
            }
        }
    }

    //检查启动状态标记
    private boolean isLaunchStatCrashed() {
        SharedPreferences sp = env.stageInstance().getPreferences();
        // Only a stored "launch_stat" of 2 counts as crashed; any other value or a missing key
        // does not.
        return (sp.getInt("launch_stat", 0) == 2);
    }

    private void saveUuid(String uuid) {
        logDebug("Ext Set UUID");
        // Null is stored as an empty string; saveUserId below follows the same rule.
        this.env.stageInstance().getPreferences().edit().putString("uuid", (uuid == null ? "" : uuid)).commit();
    }

    private void saveUserId(String userId) {
        logDebug("Ext Set UserId");
        this.env.stageInstance().getPreferences().edit().putString("user_id", (userId == null ? "" : userId)).commit();
    }

    private void saveExitReason(String reason) {
        // When the launch is marked crashed, the stored reason is left as it is.
        if (isLaunchStatCrashed()) {
            return;
        }
        logDebug("Ext Set Exit Reason " + reason);
        // by_metrics 1 marks a reason set through this call, against the 2 that loadLaunchState
        // writes at startup; a null reason becomes "other", the same default.
        this.env.stageInstance().getPreferences().edit().putString("reason", (reason == null ? "other" : reason)).putInt("by_metrics", 1).commit();
    }

    private void saveHornConfig(MetricsConfig ln) {
        logDebug("Ext SetHornConfig");
        if (ln == null) {
            return;
        }
        try {
            boolean enable = ln.isEnabled();
            int sample = ln.getPriority();
            boolean enableCleanCache = ln.isCollectEnabled();
            boolean enableHistoryExitInfo = ln.isFragmentEnabled();
            boolean enableTrace = ln.isDebugOnly();
            boolean enableReportCorruption = ln.isUploadEnabled();
            long maxDuration = ln.getMaxDuration();
            long timeout = ln.getTimeout();

            SharedPreferences.Editor editor = env.stageInstance().getPreferences().edit();
            boolean oldStat = (env.stageInstance().getPreferences().getInt("enable", 0) == 1);
            // Switching from on to off clears every stored preference but restores "first_start".
            // The next init is therefore not a first launch and reads "enable" as absent, which
            // means disabled. If the switch was already off, nothing is written.
            if (!enable) {
                if (oldStat) {
                    editor.clear().putInt("first_start", 0).commit();
                    logDebug("开关切换on->off 清理历史数据");
                }
                return;
            }
            // Reached only when enable is true, so "enable" is always written as 1, and the other
            // booleans use 1 and 2. The freeze threshold is max(longTimeout, 5000) + 1000: a long
            // timeout of 3000 stores 6000, and one of 8000 stores 9000. enable_safe_mode is always
            // written as 1 and enable_report_perf as 2.
            editor.putInt("enable", enable ? 1 : 2)
                    .putInt("sample", sample)
                    .putInt("enable_clean_cache", enableCleanCache ? 1 : 2)
                    .putInt("enable_report_corruption", enableReportCorruption ? 1 : 2)
                    .putInt("enable_history_exit_info", enableHistoryExitInfo ? 1 : 2)
                    .putInt("enable_trace", enableTrace ? 1 : 2)
                    .putLong("self_recover_millis", maxDuration)
                    .putLong("how_long_end_millis", timeout)
                    .putLong("freeze_threshold_millis", (Math.max(ln.getLongTimeout(), 5000L) + 1000L))
                    .putInt("first_start", 0)
                    .putInt("strict_mode", ln.isReportOnWifi() ? 1 : 2)
                    .putInt("enable_safe_mode", 1)
                    .putInt("enable_report_perf", 2)
                    .commit();
        } catch (Throwable e) {
            // A throw anywhere before commit means none of the edits are saved; the trace is only
            // printed.
            logInfo(Log.getStackTraceString(e));
        }
    }

    private void saveDeviceLevel(Constant.DeviceLevelEnum deviceLevelEnum) {
        SharedPreferences.Editor editor = env.stageInstance().getPreferences().edit();
        // Stores the enum constant's name, so a stored value maps back to a constant through
        // valueOf.
        editor.putString("device_level", deviceLevelEnum.name());
        editor.commit();
    }

    private void logDebug(String str) {
        // Debug lines print only when init set debug from the config, while logInfo always prints.
        if (debug) {
            System.out.println("LD Main:  \t\t" + str);
        }
    }

    private void logInfo(String str) {
        System.out.println("LD Main:  \t\t" + str);
    }

    /**
     * Host-facing entry points that forward to the singleton. The setters are synchronized on this
     * object and return silently unless init has completed and the caller runs in the main
     * process.
     */
    public static final class ExternalSetters {
        private ExternalSetters() {
        }

        //设置Horn配置
        public final synchronized void setHornConfig(MetricsConfig config) {
            // The check reads currentInstance, which never creates the singleton, while the write
            // goes through getInstance, which returns that same object once it exists.
            if (!LaunchMonitor.currentInstance().initialized || !DeviceUtils.isMainProcess(LaunchMonitor.currentInstance().application)) {
                return;
            }
            LaunchMonitor.getInstance().saveHornConfig(config);
        }

        //设置设备等级
        public final synchronized void setDeviceLevel(Constant.DeviceLevelEnum deviceLevel) {
            if (!LaunchMonitor.currentInstance().initialized || !DeviceUtils.isMainProcess(LaunchMonitor.currentInstance().application)) {
                return;
            }
            LaunchMonitor.getInstance().saveDeviceLevel(deviceLevel);
        }

        //设置UUid
        public final synchronized void setUuid(String uuid) {
            if (!LaunchMonitor.currentInstance().initialized || !DeviceUtils.isMainProcess(LaunchMonitor.currentInstance().application)) {
                return;
            }
            LaunchMonitor.getInstance().saveUuid(uuid);
        }

        //设置UserId
        public final synchronized void setUserId(String userId) {
            if (!LaunchMonitor.currentInstance().initialized || !DeviceUtils.isMainProcess(LaunchMonitor.currentInstance().application)) {
                return;
            }
            LaunchMonitor.getInstance().saveUserId(userId);
        }

        //获取LaunchMonitor初始化时间
        private long getInitStartMillis() {
            // Returns -1 as a "not initialized" marker instead of a time.
            if (!LaunchMonitor.currentInstance().initialized) {
                return -1;
            }
            return LaunchMonitor.currentInstance().initStartMillis;
        }

        //获取初始化后经过的时间
        private long getElapsedSinceInit() {
            // Elapsed time counts from the start of init, so it includes init's own duration.
            if (!LaunchMonitor.currentInstance().initialized) {
                return -1;
            }
            return System.currentTimeMillis() - LaunchMonitor.currentInstance().initStartMillis;
        }

        //获取Alive状态
        private int getAlivePulledFlag() {
            // Returns -1 before initialization, then 1 if alivePulled is set and 0 otherwise.
            if (!LaunchMonitor.currentInstance().initialized) {
                return -1;
            }
            return LaunchMonitor.currentInstance().alivePulled ? 1 : 0;
        }

        //退出原因
        private synchronized void setExitReason(String reason) {
            // Same guard as the public setters; the crashed-launch rule lives in saveExitReason.
            if (!LaunchMonitor.currentInstance().initialized || !DeviceUtils.isMainProcess(LaunchMonitor.currentInstance().application)) {
                return;
            }
            LaunchMonitor.getInstance().saveExitReason(reason);
        }

        //数据上报
        private void report(String key, String category, double value, Map<String, String> detail) {
            // Reporting needs initialization only, not the main process, and does nothing silently
            // before it.
            if (LaunchMonitor.currentInstance().initialized) {
                LaunchMonitor.getInstance().env.stageInstance().reportValue(key, category, value, detail);
            }
        }
    }

    /**
     * Snapshot of the previous launch as loadLaunchState read it; outside an enabled foreground
     * main process, its fields keep 0, false and null.
     */
    public static final class LaunchState {
        public int pid;
        public boolean exceptionOccur;
        public String exceptionStr;
        public String reason;
        public long defendTime;
        public boolean applyPatch;
        public long lastPatchTime;
        public boolean doClean;
        public long timerUpdateTime;
        public long msgPostTime;
        public String freezeDebug;
        public boolean byMetrics;
    }

    /**
     * Returns the singleton without creating it, so it is null until getInstance has run.
     */
    public static LaunchMonitor currentInstance() {
        return instance;
    }
}
