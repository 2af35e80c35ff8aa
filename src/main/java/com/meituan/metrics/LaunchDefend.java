/*
 * Guards app launches across process restarts by keeping stage flags, daily failure counts and
 * recovery markers in one private SharedPreferences file, and by sending metrics through
 * LaunchReporter on background threads. clear/upload and onForeground/onBackground write stage
 * values (1 entered, 2 left), which a later process reads through isUploading, isStarted and
 * getStatus to tell whether the previous launch finished. After repeated failures, setVersion and
 * setStatus can delete app data files through doClean or enter safe mode through an
 * instrumentation hook. Shared launch details come from LaunchMonitor's singleton state and env.
 */
package com.meituan.metrics;

import android.app.ActivityManager;
import android.app.Application;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.sankuai.meituan.arbiter.hook.ArbiterHook;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class LaunchDefend implements MetricsController {

    /**
     * Preference keys. Stage keys hold 0 when absent, 1 when the stage was entered and 2 when it
     * was left; patch and safe-mode flags use 1 for set and 2 for cleared.
     */
    private static final String SP_DEFEND_STAT = "defend_stat";
    private static final String SP_LAUNCH_STAT = "launch_stat";
    private static final String SP_CULD_CLEAN = "do_clean";
    private static final String SP_CLEAN_DONE = "clean_done";
    private static final String SP_LAUNCH_EXCEPTION_COUNT = "launch_exp_count";
    private static final String SP_LAUNCH_LAST_EXCEPTION = "lch_last_exp_time";
    /**
     * Besides naming the preference file, this string is always added to the clean exclude list,
     * so any file whose path contains it, including this preference file, survives doClean.
     */
    private static final String SP_LAUNCH_GLOBAL_UNIQUE = "sp_lch_defend_global_unique";
    private static final String SP_UNKNOWN_REASON_EXIT_COUNT = "unknown_reason_exit_count";
    private static final String SP_EXCEPTION_STR = "exception_str";
    private static final String SP_ENABLE_SAFE_MODE = "enable_safe_mode";
    private static final String SP_IS_EVER_SAFE_MODE = "ever_safe_mode";
    private static final String SP_ENABLE_HISTORY_EXIT_INFO = "enable_history_exit_info";
    private static final String SP_ENABLE_REPORT_PERF = "enable_report_perf";
    private static final String SP_BY_METRICS = "by_metrics";
    private static final String SP_IN_SAFE_MODE = "now_in_safe_mode";
    private static final String SP_CLEAN_CACHE = "enable_clean_cache";
    private static final String SP_SAMPLE_RATIO = "sample";
    private static final String SP_APP_VERSION = "app_version";
    private static final String SP_APPLT_VERSION = "corruption_version";
    private static final String SP_APPLY_PATCH = "apply_patch";
    private static final String SP_APPLY_PATCH_EVER = "ever_fix_by_patch";
    private static final String SP_STRICT_MODE = "strict_mode";
    private static final String SP_CORRUPTION_TIME = "corruption_time";
    private static final String SP_SELF_RECOVER_MILLIS = "self_recover_millis";

    private static final String SD_APPLY_PATCH = "use_patch";

    /**
     * Keys of the argument maps passed to reportCount.
     */
    private static final String US_EXIT_COUNT = "exit_count";
    private static final String US_TYPE = "launch_type";
    private static final String US_REASON = "reason";
    private static final String US_SUB_REASON = "sub_reason";
    private static final String US_FREEZE_DEBUG = "freeze_debug";
    private static final String US_DO_CLEAN = "cleanCache";
    private static final String US_SECURE_MODE = "secureMode";
    private static final String US_SAFE_MODE = "safeMode";
    private static final String US_CRASH = "crash";
    private static final String US_ANR = "anr";
    private static final String US_OTHER = "other";

    private static final String US_SAMPLE = "sample";
    private static final String US_PSS = "pss";
    private static final String US_DESCRIPTION = "description";
    private static final String US_EXIT_REASON = "exit_reason";
    private static final String US_IMPORTANCE = "importance";
    private static final String US_STATUS = "status";
    private static final String US_TIMESTAMP = "timestamp";

    /**
     * Metric names sent through LaunchReporter; reportValue instead prefixes caller types with
     * MTR_CUSTOM_PREFIX.
     */
    private static final String MTR_LAUNCH_START = "mobile.launch.start";

    private static final String MTR_LAUNCH_UNFINISH = "mobile.launch.unfinish";
    private static final String MTR_LAUNCH_EXIT = "mobile.launch.exit";

    private static final String MTR_LAUNCH_EXCEPTION = "mobile.launch.exception";
    private static final String MTR_LAUNCH_CORRUPT = "mobile.launch.corruption";
    private static final String MTR_LAUNCH_ENABLE = "mobile.launch.enable";
    private static final String MTR_LAUNCH_FIXUP = "mobile.launch.fixup";
    private static final String MTR_LAUNCH_FROM = "from";
    private static final String MTR_LAUNCH_RECOVER = "mobile.launch.recover";
    private static final String MTR_CUSTOM_PREFIX = "mobile.launch.custom.";

    public MetricsHostConfig config;
    public SharedPreferences prefs;

    /**
     * One-shot guards: the bodies of onForeground and onBackground each run only while their flag
     * is still false on this instance.
     */
    public volatile boolean launchEnded;
    public volatile boolean launchBegun;

    /**
     * Filled lazily by log on its first call and then cached.
     */
    public boolean debugEnabled;
    public boolean debugInited;
    /**
     * reportValue budget: values sent and an estimated byte total. The limits stay 0 until read
     * from extra config, and because every call adds at least 8 to reportSize before the check,
     * every call is dropped while a limit is 0.
     */
    public int reportCount = 0;
    public int reportSize = 0;
    public int reportCountLimit = 0;
    public int reportSizeLimit = 0;

    /**
     * Throws IllegalStateException if either argument is null, even though the message names only
     * context.
     */
    public LaunchDefend(Context context, MetricsHostConfig config) {
        if (context == null || config == null) {
            log("context is null");
            throw new IllegalStateException("context is null");
        }
        this.config = config;
        this.prefs = context.getSharedPreferences(SP_LAUNCH_GLOBAL_UNIQUE, Context.MODE_PRIVATE);
    }

    @Override
    public final void flush() {
        // With both sticky flags at 1 and the stored version equal to the current one, the
        // implementation layer is reset; otherwise the prefs are only dumped. A missing stored
        // version defaults to the current one and so counts as equal. Example: onBackground after
        // an upgrade sets both flags to 2, so the next flush takes the else branch.
        int longtMode = prefs.getInt(SP_IS_EVER_SAFE_MODE, 0);
        int applyPatch = prefs.getInt(SP_APPLY_PATCH_EVER, 0);

        String saveAppVersion = config.appVersion();
        String lastAppVersion = prefs.getString(SP_APP_VERSION, saveAppVersion);
        if (lastAppVersion != null && lastAppVersion.equals(saveAppVersion) && longtMode == 1 && applyPatch == 1) {
            log("Apply Patch On Startup");
            LaunchState implLayer = LaunchMonitor.getInstance().env.implLayerInstance();
            if (implLayer != null) {
                implLayer.reset();
            }
        } else {
            log("Not Apply Patch On Startup");
            resetCounters();
        }
    }

    @Override
    public final void clear() {
        // commit writes synchronously, so defend stage 1 is on disk before startup continues and a
        // process death from here on leaves it at 1 for isUploading to see.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SP_DEFEND_STAT, 1);
        editor.commit();
        Map<String, String> extraConfigMap = config.extraConfigMap();
        // The start metric is sent only when the extra config value is exactly the string "true".
        if (extraConfigMap != null && "true".equals(extraConfigMap.get("custom_enable_report_fork"))) {
            reportCount(MTR_LAUNCH_START, 0, null, null);
        }
        BlockMonitor.start();
        log("Launch Defend Begin");
    }

    @Override
    public final void upload() {
        // Moves the defend stage to 2, the same value onBackground writes.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SP_DEFEND_STAT, 2);
        editor.commit();
        log("Launch Defend End");
    }

    @Override
    public final void stop() {
        // SP_CLEAN_DONE is 2 while doClean runs and becomes 1 only after every deletion finished,
        // so 2 here means the previous clean was cut off and is repeated.
        if (prefs.getInt(SP_CLEAN_DONE, 0) == 2) {
            log("Try Clean Because Last Not Complete");
            doClean();
            Map<String, String> args = new HashMap<>();
            args.put(LaunchDefend.US_TYPE, "clean_again");
            reportCount(MTR_LAUNCH_EXCEPTION, 0, args, null);
        }
    }

    @Override
    public final void recordEvent(String msg) {
        // Only the first corruption is stamped: time, app version and message are written only
        // when no corruption time exists, so later calls keep the earliest values, which
        // isUploading measures from. The stored message falls back to the state text only for a
        // null msg, while the reported trace also falls back for an empty one.
        LaunchMonitor.LaunchState state = LaunchMonitor.getInstance().state;
        String content = (state.exceptionStr == null ? "" : state.exceptionStr);
        if (!prefs.contains(SP_CORRUPTION_TIME)) {
            String verName = LaunchMonitor.getInstance().env.appVersion();
            prefs.edit().putLong(SP_CORRUPTION_TIME, System.currentTimeMillis())
                    .putString(SP_APPLT_VERSION, verName == null ? "" : verName)
                    .putString(SP_EXCEPTION_STR, msg == null ? content : msg)
                    .commit();
        }
        Map<String, String> args = new HashMap<>();
        args.put("trace", TextUtils.isEmpty(msg) ? content : msg);
        reportCount(MTR_LAUNCH_CORRUPT, 1, args, null);
        // Stops the BlockMonitor that clear started.
        BlockMonitor.stop();
        log("Launch Defend Self Corruption");
    }

    @Override
    public final void setVersion(int version) {
        // The given number is used both as the exit_count argument and as the metric value.
        log("Clean Cache ...");
        doClean();
        Map<String, String> args = new HashMap<>();
        args.put(US_EXIT_COUNT, version + "");
        args.put(US_TYPE, US_DO_CLEAN);
        reportCount(MTR_LAUNCH_EXCEPTION, version, args, null);
    }

    @Override
    public final void onForeground() {
        // Launch stage 1 makes isStarted return false until onBackground writes 2.
        if (!launchBegun) {
            launchBegun = true;
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(SP_LAUNCH_STAT, 1);
            editor.commit();
            log("Launch Begin");
        }
    }

    @Override
    public final void onBackground() {
        // Marks the launch as finished: the daily failure count and its day are cleared, both
        // stages go to 2 and safe mode is left.
        if (!launchEnded) {
            launchEnded = true;
            try {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(SP_LAUNCH_EXCEPTION_COUNT, 0);
                editor.putInt(SP_LAUNCH_STAT, 2);
                editor.putInt(SP_DEFEND_STAT, 2);
                editor.putInt(SP_IN_SAFE_MODE, 2);
                editor.remove(SP_LAUNCH_LAST_EXCEPTION);

                // A stored version that differs from the current one, including "" on the very
                // first run, clears both sticky flags and records the current version. Example:
                // stored "1.0", current "1.1" gives ever-safe 2, ever-patch 2 and stored "1.1".
                String saveAppVersion = config.appVersion();
                String lastAppVersion = prefs.getString(SP_APP_VERSION, "");
                if (lastAppVersion != null && !lastAppVersion.equals(saveAppVersion)) {
                    editor.putInt(SP_IS_EVER_SAFE_MODE, 2);
                    editor.putString(SP_APP_VERSION, (saveAppVersion == null ? "" : saveAppVersion));
                    editor.putInt(SP_APPLY_PATCH_EVER, 2);
                }
                // Promotes the one-shot patch flag into the sticky ever-patch flag and then clears
                // the one-shot. This put comes after the version-change put on the same editor, so
                // with a pending patch the ever flag ends as 1 even on an upgrade.
                boolean ever = prefs.getInt(SP_APPLY_PATCH, 0) == 1;
                if (ever) {
                    editor.putInt(SP_APPLY_PATCH_EVER, 1);
                }
                editor.putInt(SP_APPLY_PATCH, 2);
                editor.putInt(SP_UNKNOWN_REASON_EXIT_COUNT, 0);
                editor.commit();

                LaunchMonitor.LaunchState state = LaunchMonitor.getInstance().state;
                state.exceptionStr = "Launch End";
                state.freezeDebug = "Launch End";
            } catch (Throwable e) {
                System.out.println("LD Launch End Exception");
                try {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt(SP_LAUNCH_EXCEPTION_COUNT, 0);
                    editor.putInt(SP_LAUNCH_STAT, 2);
                    editor.putInt(SP_UNKNOWN_REASON_EXIT_COUNT, 0);
                    editor.commit();
                    System.out.println("LD Launch End Retry");
                } catch (Throwable ee) {
                    ee.printStackTrace();
                }
            }

            LaunchMonitor.LaunchState state = LaunchMonitor.getInstance().state;

            // Fixup metrics are sent on new threads after the stage writes above were committed.
            if (state.applyPatch) {
                BlockMonitor.runOnNewThread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> args = new HashMap<>();
                        args.put(MTR_LAUNCH_FROM, US_SECURE_MODE);
                        args.put(SD_APPLY_PATCH, "1");
                        reportCount(MTR_LAUNCH_FIXUP, 0, args, null);
                    }
                });
            }
            if (state.doClean) {
                BlockMonitor.runOnNewThread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, String> args = new HashMap<>();
                        args.put(MTR_LAUNCH_FROM, US_DO_CLEAN);
                        reportCount(MTR_LAUNCH_FIXUP, 0, args, null);
                    }
                });
            }

            // Sample percent defaults to 100. nextInt(100) yields 0 to 99, so 100 always reports,
            // 0 never, and 30 reports about 30% of launches.
            int random = prefs.getInt(SP_SAMPLE_RATIO, 100);
            if (new Random().nextInt(100) < random) {
                Map<String, String> args = new HashMap<>();
                args.put(LaunchDefend.US_SAMPLE, String.valueOf(random));
                reportCount(LaunchDefend.MTR_LAUNCH_ENABLE, 1, args, null);
            }
            BlockMonitor.stop();
            log("Launch End");
        }
    }

    @Override
    public final boolean isUploading() {
        // A missing corruption time defaults to now, giving an elapsed time of 0, and a missing
        // recover time defaults to Long.MAX_VALUE, so recovery never triggers unless both were
        // stored; the first launch takes its recover window from config. Example: window 86400000,
        // corruption two days old on "1.0", now "1.1" clears the stamp, reports recover and
        // returns false. Otherwise true means the defend stage was left at 1.
        long now = System.currentTimeMillis();
        boolean uploading = false;
        int status = prefs.getInt(SP_DEFEND_STAT, 0);
        long last = prefs.getLong(SP_CORRUPTION_TIME, now);
        long recover = prefs.getLong(SP_SELF_RECOVER_MILLIS, Long.MAX_VALUE);
        if (LaunchMonitor.getInstance().firstLaunch) {
            recover = config.defaultConfig().getMaxDuration();
        }
        String saveAppVersion = config.appVersion();
        String corruptionAppVersion = prefs.getString(SP_APPLT_VERSION, "");
        boolean sameAppVersion = corruptionAppVersion.equals(saveAppVersion);
        // Forget an old corruption once the recover time has passed on another app version
        if (now - last > recover && !sameAppVersion) {
            prefs.edit().remove(SP_CORRUPTION_TIME).remove(SP_APPLT_VERSION).commit();
            reportCount(MTR_LAUNCH_RECOVER, 0, null, null);
            return false;
        }
        if (status == 1) {
            uploading = true;
        }
        return uploading;
    }


    @Override
    public final SharedPreferences getPreferences() {
        return prefs;
    }

    @Override
    public void release() {
        // Two separate listeners are used: one on activity lifecycle callbacks and one posted to
        // run after 10000 ms.
        LaunchMonitor.getInstance().application.registerActivityLifecycleCallbacks(new StartupEndListener());
        BlockMonitor.postDelayedSafely(new StartupEndListener(), 10000L);
    }

    @Override
    public final void setInterval(int interval) {

    }

    @Override
    public final boolean isStarted() {
        // True whenever the launch stage is not 1, including when it was never written (0).
        boolean started = false;
        if (prefs.getInt(SP_LAUNCH_STAT, 0) != 1) {
            started = true;
        }
        return started;
    }

    private boolean isStrictMode() {
        // On first launch or with no stored value (0), the config's isReportOnWifi decides;
        // otherwise only a stored 1 means strict.
        int mode = prefs.getInt(SP_STRICT_MODE, 0);
        if (LaunchMonitor.getInstance().firstLaunch || mode == 0) {
            return config.defaultConfig().isReportOnWifi();
        }
        return mode == 1;
    }

    private boolean isFrozen() {
        // A freeze means the gap between the timer update and the last message post is above the
        // threshold and below 1,800,000 ms. The threshold comes from the stage prefs, defaults to
        // the config long timeout and is raised to at least 5000 ms. Example: threshold 3000
        // becomes 5000, so a gap of 6000 is a freeze and a gap of two hours is not. Any exception
        // yields false.
        try {
            long freezeThreshold = LaunchMonitor.getInstance().env.stageInstance().getPreferences().getLong("freeze_threshold_millis", LaunchMonitor.getInstance().env.defaultConfig().getLongTimeout());
            freezeThreshold = Math.max(freezeThreshold, 5 * 1000);
            LaunchMonitor.LaunchState state = LaunchMonitor.getInstance().state;
            boolean mayFreeze = state.timerUpdateTime - state.msgPostTime > freezeThreshold;
            mayFreeze = mayFreeze & state.timerUpdateTime - state.msgPostTime < 1800 * 1000;
            log("freeze: " + mayFreeze);
            return mayFreeze;
        } catch (Throwable e) {
            return false;
        }
    }

    @Override
    public final int getStatus() {
        // Counts this launch as failed unless strict mode is on and no exception, "anr", "crash"
        // or freeze was seen; an uncounted launch only raises the unknown-exit count and returns
        // the stored count unchanged. Counting is per calendar day: with no stored day, the
        // default equals now, so now is stored with the new count; on the same day the count
        // grows; on another day it restarts at 1. Example: stored 2 yesterday, crash today returns
        // 1.
        boolean count = true;
        int failCount = prefs.getInt(SP_LAUNCH_EXCEPTION_COUNT, 0);
        LaunchMonitor.LaunchState state = LaunchMonitor.getInstance().state;
        SharedPreferences.Editor changes = prefs.edit();
        boolean exception = state.exceptionOccur;
        String reason = state.reason == null ? "" : state.reason;
        boolean mayFreeze = isFrozen();
        if (!isStrictMode() || exception || reason.equalsIgnoreCase("anr") || reason.equalsIgnoreCase("crash") || mayFreeze) {
            failCount = failCount + 1;
        } else {
            count = false;
        }
        if (count) {
            long now = System.currentTimeMillis();
            long last = prefs.getLong(SP_LAUNCH_LAST_EXCEPTION, now);
            if (last == now) {
                changes.putLong(SP_LAUNCH_LAST_EXCEPTION, now).putInt(SP_LAUNCH_EXCEPTION_COUNT, failCount);
            } else if (DeviceUtils.isSameDay(last, now)) {
                changes.putInt(SP_LAUNCH_EXCEPTION_COUNT, failCount);
            } else {
                changes.putLong(SP_LAUNCH_LAST_EXCEPTION, now).putInt(LaunchDefend.SP_LAUNCH_EXCEPTION_COUNT, 1);
                failCount = 1;
            }
            changes.commit();
            log("Exception Count " + failCount);
        } else {
            changes.putInt(SP_UNKNOWN_REASON_EXIT_COUNT, prefs.getInt(SP_UNKNOWN_REASON_EXIT_COUNT, 0) + 1).commit();
        }
        return failCount;
    }

    private void reportUnfinish() {
        // ApplicationExitInfo needs API 30 (R) or later; older systems report a plain unfinish
        // metric.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            BlockMonitor.runOnNewThread(historyExitTask);
        } else {
            reportCount(MTR_LAUNCH_UNFINISH, 0, null, null);
        }
    }

    /**
     * Runs only when the history flag is 1. It asks ActivityManager for up to 5 past exits of this
     * package, filtered by the pid stored in state, and every error is swallowed.
     */
    public final Runnable historyExitTask = new Runnable() {
        @Override
        public void run() {
            final Application application = LaunchMonitor.getInstance().application;
            boolean enable = prefs.getInt(SP_ENABLE_HISTORY_EXIT_INFO, 0) == 1;
            if (!enable || Build.VERSION.SDK_INT < Build.VERSION_CODES.R) return;
            try {
                final int pid = LaunchMonitor.getInstance().state.pid;
                final ActivityManager am = (ActivityManager) application.getSystemService(Context.ACTIVITY_SERVICE);
                List<ApplicationExitInfo> exitReasons = am.getHistoricalProcessExitReasons(application.getPackageName(), pid, 5);
                if (!exitReasons.isEmpty()) {
                    String processName = DeviceUtils.getProcessName(application);
                    // Only records whose process name equals the current process are used; if none
                    // match, nothing is reported.
                    for (ApplicationExitInfo exitInfo : exitReasons) {
                        if (TextUtils.equals(processName, exitInfo.getProcessName())) {
                            Map<String, String> args = new HashMap<>();
                            String description = exitInfo.getDescription();
                            args.put(US_PSS, String.valueOf(exitInfo.getPss()));
                            args.put(US_DESCRIPTION, description == null ? "" : description);
                            args.put(US_EXIT_REASON, String.valueOf(exitInfo.getReason()));
                            args.put(US_IMPORTANCE, String.valueOf(exitInfo.getImportance()));
                            args.put(US_STATUS, String.valueOf(exitInfo.getStatus()));
                            args.put(US_TIMESTAMP, String.valueOf(exitInfo.getTimestamp()));
                            // Classify the last exit of this process by its system exit reason
                            switch (exitInfo.getReason()) {
                                case ApplicationExitInfo.REASON_USER_REQUESTED:
                                case ApplicationExitInfo.REASON_USER_STOPPED:
                                case ApplicationExitInfo.REASON_EXIT_SELF:
                                    reportCount(MTR_LAUNCH_EXIT, 0, args, null);
                                    break;
                                case ApplicationExitInfo.REASON_LOW_MEMORY:
                                case ApplicationExitInfo.REASON_EXCESSIVE_RESOURCE_USAGE:
                                case ApplicationExitInfo.REASON_DEPENDENCY_DIED:
                                case ApplicationExitInfo.REASON_CRASH_NATIVE:
                                case ApplicationExitInfo.REASON_SIGNALED:
                                case ApplicationExitInfo.REASON_INITIALIZATION_FAILURE:
                                case ApplicationExitInfo.REASON_OTHER:
                                    reportCount(MTR_LAUNCH_EXCEPTION, 0, args, null);
                                    break;
                                default:
                                    reportCount(MTR_LAUNCH_UNFINISH, 0, args, null);
                                    break;
                            }
                            // Returning after the first matching record limits each run to a
                            // single report.
                            return;
                        }
                    }
                } else {
                    // An empty history still yields one unfinish report with no arguments.
                    reportCount(MTR_LAUNCH_UNFINISH, 0, null, null);
                }
            } catch (Throwable ignored) {
            }
        }
    };

    @Override
    public final void setLimit(int count) {
        // isFrozen is checked only for reason "other". Example: "other" without a freeze goes to
        // reportUnfinish, while "other" with a freeze is reported as an exception with reason anr
        // and sub-reason freeze.
        LaunchMonitor.LaunchState state = LaunchMonitor.getInstance().state;
        boolean frozen = US_OTHER.equals(state.reason) ? isFrozen() : false;
        if (US_OTHER.equals(state.reason) && !frozen) {
            reportUnfinish();
        } else {
            Map<String, String> args = new HashMap<>();
            args.put(US_EXIT_COUNT, "" + count);
            args.put(US_TYPE, "normal");
            if (frozen) {
                args.put(US_REASON, "anr");
                args.put(US_SUB_REASON, "freeze");
                args.put(US_FREEZE_DEBUG, state.freezeDebug);
            }
            reportCount(MTR_LAUNCH_EXCEPTION, count, args, null);
            // Perf reporting needs the perf flag at 1 and the by-metrics flag not at 1; crash is
            // sent as "crash" and anr as "watchdog", and any other reason sends nothing.
            if (prefs.getInt(SP_ENABLE_REPORT_PERF, 0) == 1) {
                if (prefs.getInt(SP_BY_METRICS, 0) != 1) {
                    if (TextUtils.equals(US_CRASH, state.reason)) {
                        LaunchReporter.reportToPerf(US_CRASH, state.exceptionStr);
                    } else if (TextUtils.equals(US_ANR, state.reason)) {
                        LaunchReporter.reportToPerf("watchdog", state.exceptionStr);
                    }
                }
            } else {
                log("not enable report to perf");
            }
        }
    }

    @Override
    public final void setStatus(int count) {
        // Safe mode needs the enable flag at 1. Setting ever-safe to 1 here supplies one of the
        // two flags that flush checks.
        if (prefs.getInt(SP_ENABLE_SAFE_MODE, 0) != 1) {
            log("not enable enter safe mode");
            return;
        }
        doClean();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(SP_IS_EVER_SAFE_MODE, 1);
        editor.putInt(SP_IN_SAFE_MODE, 1);
        editor.commit();
        Map<String, String> args = new HashMap<>();
        args.put(US_EXIT_COUNT, String.valueOf(count));
        args.put(US_TYPE, US_SAFE_MODE);
        reportCount(MTR_LAUNCH_EXCEPTION, 0, args, null);
        // Hook errors are printed and ignored; the prefs above stay written, and LaunchMonitor is
        // marked in safe mode only when the hook reports ready.
        try {
            Application app = LaunchMonitor.getInstance().application;
            if (!ArbiterHook.isReady()) {
                ArbiterHook.injectInstrumentationHook(app);
            }
            if (ArbiterHook.isReady()) {
                SafeModeInstrumentation smi = new SafeModeInstrumentation();
                ArbiterHook.addMTInstrumentation(smi);
                LaunchMonitor.getInstance().setInSafeMode(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        log("Safe Mode, Failed Count:" + count);
    }

    /**
     * Example: config ["a", "b"] gives ["a", "b", SP_LAUNCH_GLOBAL_UNIQUE], and null config gives
     * just the preference name.
     */
    private String[] getCleanExcludes() {
        String[] extraExcludes = config.notCleanFiles();
        String[] excludes = new String[extraExcludes == null ? 1 : extraExcludes.length + 1];
        for (int i = 0; i < excludes.length - 1; i++) {
            excludes[i] = extraExcludes[i];
        }
        excludes[excludes.length - 1] = SP_LAUNCH_GLOBAL_UNIQUE;
        return excludes;
    }

    /**
     * Walks the tree recursively and deletes only files, never directories. Excludes match by
     * substring of the absolute path, so a matching directory skips its whole subtree, and a short
     * exclude like "a" spares any path containing "a". Files are deleted on the executor, so with
     * a null executor nothing is deleted; a null or non-directory argument does nothing.
     */
    private void cleanDirectory(File dir, final String[] excludes, ExecutorService executorService) {
        if (dir == null) {
            return;
        }
        if (dir.isDirectory()) {
            final File[] files = dir.listFiles();
            if (files != null) {
                for (final File file : files) {
                    if (file.isDirectory()) {
                        boolean inExcludes = false;
                        if (excludes != null && excludes.length > 0) {
                            for (String exclude : excludes) {
                                if (file.getAbsolutePath().contains(exclude)) {
                                    inExcludes = true;
                                    break;
                                }
                            }
                        }
                        if (!inExcludes) {
                            cleanDirectory(file, excludes, executorService);
                        }
                    } else {
                        boolean inExcludes = false;
                        if (excludes != null && excludes.length > 0) {
                            for (String exclude : excludes) {
                                if (file.getAbsolutePath().contains(exclude)) {
                                    inExcludes = true;
                                    break;
                                }
                            }
                        }
                        if (!inExcludes) {
                            if (executorService != null) {
                                executorService.submit(() -> deleteFile(file));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A failed delete is only logged in debug mode and is otherwise ignored.
     */
    private void deleteFile(File file) {
        boolean result = file.delete();
        if (debugEnabled) {
            log((result ? "Delete > " : "Failed Delete > ") + file.getAbsolutePath());
        }
    }

    /**
     * Cleaning needs the pref flag at 1, except on first launch, where the config's
     * isCollectEnabled overrides the pref.
     */
    private void doClean() {
        log("Do Clean Start");
        Context context = LaunchMonitor.getInstance().application;
        boolean isClean = prefs.getInt(SP_CLEAN_CACHE, 0) == 1;
        if (LaunchMonitor.getInstance().firstLaunch) {
            isClean = config.defaultConfig().isCollectEnabled();
        }
        if (!isClean) {
            return;
        }
        // Writing done=2 before any deletion lets stop redo a clean that a process death cut
        // short.
        prefs.edit().putInt(SP_CLEAN_DONE, 2).putInt(SP_CULD_CLEAN, 1).commit();
        // The pool is sized to the core count. The data dir holds shared_prefs, so the preference
        // file is kept only by the exclude; a null external dir is skipped by cleanDirectory.
        int cores = Runtime.getRuntime().availableProcessors();
        ExecutorService executorService = Executors.newFixedThreadPool(cores);
        File filesDir = new File(context.getApplicationInfo().dataDir);
        File extDir = context.getExternalFilesDir(null);
        String[] excludes = getCleanExcludes();
        cleanDirectory(filesDir, excludes, executorService);
        cleanDirectory(extDir, excludes, executorService);
        executorService.shutdown();
        try {
            // The caller blocks until every queued deletion finishes. Only then is done set to 1;
            // if interrupted, it stays 2 and the thread's interrupt flag is restored.
            if (executorService.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS)) {
                prefs.edit().putInt(SP_CLEAN_DONE, 1).commit();
                log("Do Clean Done");
            } else {
                log("Do Clean Interrupt");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            log("Do Clean Interrupt.");
        }
    }

    @Override
    public final void resetCounters() {
        log("--------Dump Begin--------");
        log(prefs.getAll().toString());
        log("--------Dump End--------");
    }

    @Override
    public final void reportValue(final String type, final String subType, final double value, final Map<String, String> tags) {
        try {
            if (TextUtils.isEmpty(type)) {
                log("empty type, return!");
                return;
            }
            // Size estimate: 2 bytes per character of type, subType and tags.toString(), plus 8
            // for the double. Example: type "abc", no subType, tags {k=v} gives 6 + 8 + 10 = 24.
            // The size is added before the limit check, so dropped calls still use up the budget.
            this.reportSize += type.length() * 2;
            if (!TextUtils.isEmpty(subType)) {
                this.reportSize += subType.length() * 2;
            }
            this.reportSize += 8;
            if (tags != null) {
                this.reportSize += tags.toString().length() * 2;
            }
            // Limits are read only while one of them is 0 and both config strings are present; a
            // non-numeric value throws, and the outer catch logs it.
            if ((this.reportCountLimit == 0 || this.reportSizeLimit == 0) && this.config.extraConfigMap() != null) {
                String countLimit = this.config.extraConfigMap().get("custom_report_count_limit");
                String sizeLimit = this.config.extraConfigMap().get("custom_report_size_limit");
                if (!TextUtils.isEmpty(countLimit) && !TextUtils.isEmpty(sizeLimit)) {
                    this.reportCountLimit = Integer.valueOf(countLimit.trim());
                    this.reportSizeLimit = Integer.valueOf(sizeLimit.trim());
                }
            }
            // The check uses > before the increment, so a count limit of 2 lets three values
            // through.
            if (this.reportCount > this.reportCountLimit || this.reportSize > this.reportSizeLimit) {
                log(String.format("Report Failed: reportCount:%d reportCountLimit:%d reportSize:%d ReportSizeLimit:%d", this.reportCount, this.reportCountLimit, this.reportSize, this.reportSizeLimit));
                return;
            }
            this.reportCount++;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        LaunchReporter.reportMetricWithSubType(String.format("%s%s", MTR_CUSTOM_PREFIX, type), subType, value, tags);
                    } catch (Throwable ignored) {
                    }
                }
            }).start();
        } catch (Throwable e) {
            log(Log.getStackTraceString(e));
        }
    }

    @Override
    public final void reportCount(final String type, final int n, final Map<String, String> args, final CountDownLatch latch) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> nArgs = new HashMap<>();
                if (args != null && !args.isEmpty()) {
                    nArgs.putAll(args);
                }
                LaunchReporter.reportMetric(type, n, nArgs);
                if (latch != null) {
                    latch.countDown();
                }
            }
        }).start();
    }

    /**
     * The debug flag is read from LaunchMonitor once, on the first call, and then cached.
     */
    private void log(String message) {
        if (!debugInited) {
            debugInited = true;
            debugEnabled = LaunchMonitor.getInstance().debug;
        }
        if (debugEnabled) {
            System.out.println("LD Stage:\t\t" + message);
        }
    }

}
