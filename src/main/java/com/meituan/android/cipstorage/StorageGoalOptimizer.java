/*
 * Frees app storage by one of two paths, chosen by whether CIPSStrategy reports a low-frequency,
 * storage-type device. init parses the storageGoalOpt JSON into the static config, runs the
 * low-frequency path on the caller's thread, then schedules the normal path 10 s later. The
 * low-frequency path spreads cleaning tasks over a thread pool, waits for them all and logs the
 * size change. The normal path polls every 5 minutes and calls forceClean once under 10 minutes
 * remain before 24 h past the stored metrics timestamp. Both paths gate on package name, a 12 h
 * gap and a data size floor, and share goalOptStatus.
 */
package com.meituan.android.cipstorage;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.cipstoragemetrics.FileMetricsUtil;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 存储目标优化：按配置清理动态库、缓存、dio等占用的存储空间
 */
public final class StorageGoalOptimizer {
    /**
     * Patch hook checked by the PatchProxy.isSupport calls at the top of most methods here.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "StorageGoal";
    /**
     * Counter values: -1 before any path starts and 0 when one starts; it then rises per finished
     * task or poll, and -10 marks the normal polling as stopped.
     */
    public static final int STATUS_NOT_RUN = -1;
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_STOPPED = -10;
    /**
     * Volatile so the pool threads, the polling thread and the caller all see the latest value.
     */
    public static volatile int goalOptStatus = STATUS_NOT_RUN;

    /**
     * 600,000 ms: the normal poll forces a clean once less than this remains before 24 h past the
     * metrics timestamp.
     */
    public static final long MIN_REMAINING_MILLIS = 10 * 60 * 1000L;
    /**
     * Appended to the app data directory's absolute path, giving <dataDir>/files/dynlib/arm64-v8a,
     * the directory the library task scans.
     */
    public static final String DYN_LIB_PATH = "/files/dynlib/arm64-v8a";
    /**
     * Null until init or loadConfig replaces it; lflsOptimization and normalOptimization return
     * early while it is null.
     */
    public static StorageGoalConfig config;

    /**
     * Switches parsed from the storageGoalOpt JSON; a field keeps its default when its key or
     * parent object is absent.
     */
    static final class StorageGoalConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Defaults: the low-frequency path and library deletion are on; the normal path, cache LRU
         * and active LRU are off.
         */
        public boolean lflsEnabled = true;
        public boolean libMgcClean = true;
        public boolean normalEnabled = false;
        public boolean cacheEnabled = false;
        public boolean activeLru = false;
        /**
         * Paths handed to ZombieFileCleaner; stays null unless the JSON array exists and is
         * non-empty.
         */
        public List<String> zombieFiles;

        public StorageGoalConfig() {}
    }

    /**
     * Read when a task runs, so the zombie task sees whichever config object is current at that
     * moment.
     */
    public static StorageGoalConfig getConfig() {
        return config;
    }

    /**
     * Synchronized on the class so pool tasks that finish together do not lose increments, since
     * volatile does not make ++ atomic.
     */
    private static synchronized void incrementGoalOptStatus() {
        goalOptStatus++;
    }

    /**
     * 针对低频且为存储型场景的存储目标优化
     */
    private static void lflsOptimization(final Context context) {
        // When PatchProxy reports support for this call, it handles the call and the body is
        // skipped.
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "58a1287e3be621d45fc3e30ad882f125", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "58a1287e3be621d45fc3e30ad882f125");
            return;
        }
        // Taken before the gates, so the reported cost includes them.
        final long startMills = SystemClock.elapsedRealtime();
        // Continues only for the package named here, only when CIPSStrategy reports a
        // low-frequency storage-type device, and only when config exists with lflsEnabled set.
        if (!TextUtils.equals(context.getPackageName(), "com.sankuai.meituan") || !CIPSStrategy.isLowFreqAndStorageType() || config == null || !config.lflsEnabled) {
            return;
        }
        Context context2 = context;
        // A value of 0 means no timestamp was ever stored.
        long metricsTimestamp = CIPStorageCenter.instance(context2, "mtplatform_cipsMetrics").getLong("metricsTimestamp", 0L);
        //1、距离上次执行时间是否超过12小时
        if (0L != metricsTimestamp && System.currentTimeMillis() - metricsTimestamp < 12 * 60 * 60 * 1000) {
            // Reached only when a timestamp exists and less than 12 h (43,200,000 ms) has passed
            // since it; a 0 timestamp skips this check.
            return;
        }
        //2、读取目标存储数据
        final FileMetricsUtil.AppStorageStats storageStats = FileMetricsUtil.getAppStorageStats(context);
        // The floor is 450 MiB = 471,859,200 bytes; for example, 400 MiB of data, or no stats at
        // all, ends the run here with only a log line.
        if (storageStats == null || storageStats.dataBytes < 450 * 1024 * 1024L) { //低频目前按照450M兜底
            XLog.i(TAG, "lflsOptimization storageStats less 450M dataBytes:", storageStats != null ? storageStats.dataBytes : "null");
            return;
        }
        // Reset to 0 so the reported goalOptStatus counts the tasks below that finish.
        goalOptStatus = STATUS_IDLE;
        // Nine threads for up to eleven tasks (five non-dio plus six dio on Android O and later);
        // the extra tasks wait in the queue.
        ExecutorService cleanExecutor = Jarvis.newFixedThreadPool("lflsStorageGoalOpt", 9);
        final Context context3 = context;
        // Kept so the method can block until every submitted task ends before it measures storage
        // again.
        List<Future<?>> futures = new ArrayList<>();
        //mgc so删除指标
        StringBuilder mgcLibLog = new StringBuilder();
        //3.1、删除多余的libmgc/libnode so
        if (config.libMgcClean) {
            // The library task never touches goalOptStatus, so only the mgcLib report field shows
            // what it did.
            futures.add(cleanExecutor.submit(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    // Each early return below leaves mgcLibLog empty, so mgcLib is left out of the
                    // report.
                    File dataDir = FileMetricsUtil.getAppDataDir(context3);
                    if (dataDir == null) {
                        return;
                    }
                    //MgcProcess进程运行时不删除
                    if (isMgcProcessRunning(context3)) {
                        return;
                    }
                    File libPath = new File(dataDir.getAbsolutePath() + DYN_LIB_PATH);
                    if (!libPath.exists()) {
                        return;
                    }
                    // listFiles returns null on an I/O error or when the path is not a directory;
                    // either case ends the task.
                    File[] dynLibArray = libPath.listFiles();
                    if (dynLibArray == null || dynLibArray.length <= 0) {
                        return;
                    }
                    JSONObject soInfo = new JSONObject();
                    for (File file : dynLibArray) {
                        String soName = file.getName();
                        // Substring match, so a name containing libmgc or libnode anywhere is
                        // deleted, not just one with that prefix.
                        if (soName.contains("libmgc") || soName.contains("libnode")) {
                            try {
                                // The size is recorded before delete, because length() reads 0
                                // once the file is gone; a JSON failure skips only the record, not
                                // the delete.
                                soInfo.put(soName, file.length());
                            } catch (JSONException e2) {
                                e2.printStackTrace();
                            }
                            XLog.i(TAG, "lflsOptimization delete soName:", soName, "，ret:", Boolean.valueOf(file.delete()));
                        }
                    }
                    // Appended once, as a JSON object mapping each deleted name to its byte size.
                    mgcLibLog.append(soInfo);
                }
            }));
        }
        //3.2、僵尸文件清理
        if (config.zombieFiles != null && config.zombieFiles.size() > 0) {
            // Submitted only when the zombie list is non-empty; the counter rises after
            // ZombieFileCleaner returns.
            futures.add(cleanExecutor.submit(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    XLog.i(TAG, "executeLflsZombieFilesClean", getConfig().zombieFiles);
                    ZombieFileCleaner.deleteFiles(getConfig().zombieFiles);
                    incrementGoalOptStatus();
                }
            }));
        }
        //3.3 cache目录LruCache清理
        futures.add(cleanExecutor.submit(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // The cache task and both fixed-directory tasks below use the same LruConfig
                // arguments.
                CIPSStrategy.LruConfig defaultConfig = new CIPSStrategy.LruConfig(10, 1, null, "max_size_lru");
                XLog.i(TAG, "executeCacheClean");
                // Cleans the context's cache directory through a CleanJob, with null as the third
                // argument, rather than through LruCleanTask.
                LruTaskScheduler.CleanJob cleanJob = new LruTaskScheduler.CleanJob(context3.getCacheDir().getAbsolutePath(), defaultConfig, null);
                cleanJob.execute(true);
                // Reached only if the clean returns normally; an exception leaves the count lower
                // and is caught at the future wait.
                incrementGoalOptStatus();
            }
        }));
        //3.4 KwaiVideo .hodor/media_v3_scope目录清理
        futures.add(cleanExecutor.submit(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                CIPSStrategy.LruConfig defaultConfig = new CIPSStrategy.LruConfig(10, 1, null, "max_size_lru");
                XLog.i(TAG, "executeKwaiVideoClean");
                // A fixed absolute path under the app package's data directory, not derived from
                // the context.
                LruCleanTask.cleanLruDirectory("/data/data/com.sankuai.meituan/files/.hodor/media_v3_scope", defaultConfig);
                incrementGoalOptStatus();
            }
        }));
        //3.5 aidata js/debug目录LruCache清理
        futures.add(cleanExecutor.submit(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                CIPSStrategy.LruConfig defaultConfig = new CIPSStrategy.LruConfig(10, 1, null, "max_size_lru");
                XLog.i(TAG, "executeAidataClean");
                // A second fixed directory, cleaned with the same config as the one above.
                LruCleanTask.cleanLruDirectory("/data/data/com.sankuai.meituan/files/cips/common/aidata/assets/aidata_ai/js/debug", defaultConfig);
                incrementGoalOptStatus();
            }
        }));
        //3.6、dio清理
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // One tracker and one manager are shared by all six dio tasks, which run in parallel.
            DioAccessTracker accessTracker = new DioAccessTracker(context);
            DioCleanerManager cleanerManager = new DioCleanerManager(context, accessTracker);
            //按业务分开清理
            Map<String, CleanContext.DioConfig> rules = new HashMap<>();
            // Every business gets size 20 and day 1 through buildRule; only knb and mrn carry a
            // whitelist, knb the TITANSX list and mrn the single pattern rn_mrn_base*.
            rules.put("knb", buildRule(20, 1, CIPSStrategy.LruConfig.LruConfigs.TITANSX_WHITELIST));
            rules.put("mrn", buildRule(20, 1, Arrays.asList(new String[]{"rn_mrn_base*"})));
            rules.put("mmp", buildRule(20, 1, null));
            rules.put("msc", buildRule(20, 1, null));
            rules.put("mgc", buildRule(20, 1, null));
            rules.put("mgc_dio", buildRule(20, 1, null));
            // Each call queues one task that passes its own key together with the whole rules map.
            submitDioClean(cleanExecutor, futures, "knb", cleanerManager, rules);
            submitDioClean(cleanExecutor, futures, "mrn", cleanerManager, rules);
            submitDioClean(cleanExecutor, futures, "mmp", cleanerManager, rules);
            submitDioClean(cleanExecutor, futures, "msc", cleanerManager, rules);
            submitDioClean(cleanExecutor, futures, "mgc", cleanerManager, rules);
            submitDioClean(cleanExecutor, futures, "mgc_dio", cleanerManager, rules);
        }
        // get() blocks the caller's thread until each task ends; any Throwable, including a failed
        // task's ExecutionException, is printed and the wait moves on.
        for (Future f : futures) {
            try {
                f.get();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Called only after every task has ended, so no work is cut off; this frees the pool
        // threads.
        cleanExecutor.shutdown();
        // A second reading taken after cleaning; the difference from the first reading becomes the
        // reported value.
        FileMetricsUtil.AppStorageStats afterStorageStats = FileMetricsUtil.loadAppStorageStats(context, false);
        // 监控打点
        Map<String, Object> unionInfo = new HashMap<>();
        unionInfo.put("total_size", afterStorageStats.dataBytes);
        unionInfo.put("before_size", storageStats.dataBytes);
        // If every task finishes, on Android O and later with a zombie list, this is 10: zombie,
        // cache, two directories and six dio tasks.
        unionInfo.put("goalOptStatus", goalOptStatus);
        unionInfo.put("cost", SystemClock.elapsedRealtime() - startMills);
        // Time since process start, showing how long after launch the run ended.
        unionInfo.put("startup_offset", SystemClock.elapsedRealtime() - TimeUtil.processStartElapsedTimeMillis());
        if (mgcLibLog.length() > 0) {
            unionInfo.put("mgcLib", mgcLibLog.toString());
        }
        // Negative when space was freed: 500 MiB before and 420 MiB after give -83,886,080 bytes.
        long diff = afterStorageStats.dataBytes - storageStats.dataBytes;
        // Logged to the metrics channel under tag cips.storageGoalOpt, with the size change as the
        // value and the map as extra fields.
        Babel.log(new Log.Builder(null).
                reportChannel("metrics-meituan-android").tag("cips.storageGoalOpt").value(diff)
                .lv4LocalStatus(true).optional(unionInfo).build());
    }

    /**
     * Same scan and patch key as isMgcProcessRunning, which is the one the library task calls.
     */
    private static boolean checkMgcProcessRunning(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8495a0a05f1925b80383743c3e1a99aa", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8495a0a05f1925b80383743c3e1a99aa")).booleanValue();
        }
        // Scans the running processes and returns true at the first name containing MgcProcess.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : processInfos) {
            if (appProcess.processName != null && appProcess.processName.contains("MgcProcess")) {
                XLog.i(TAG, "isMgcProcessRunning " + "processName:", appProcess.processName);
                return true;
            }
        }
        return false;
    }

    /**
     * Runs only when CIPSStrategy reports a device that is not low-frequency, the opposite of
     * lflsOptimization, and only with normalEnabled; it schedules polling and returns at once
     * without cleaning anything itself.
     */
    public static void normalOptimization(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "dc32977eaf17ac20a29e6aadb3c951f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "dc32977eaf17ac20a29e6aadb3c951f0");
            return;
        } else if (!TextUtils.equals(context.getPackageName(), "com.sankuai.meituan") || CIPSStrategy.isLowFreqAndStorageType() || config == null || !config.normalEnabled) {
            return;
        }
        Context context2 = context;
        // Same store as the low-frequency path; a 0 timestamp makes pastTime the whole current
        // epoch time, so the 12 h gate passes.
        final long metricsTimestamp = CIPStorageCenter.instance(context2, "mtplatform_cipsMetrics").getLong("metricsTimestamp", 0L);
        final long pastTime = System.currentTimeMillis() - metricsTimestamp;
        //距离上次执行时间是否超过12小时
        if (pastTime >= 12 * 60 * 60 * 1000) {
            final FileMetricsUtil.AppStorageStats storageStats = FileMetricsUtil.getAppStorageStats(context);
            // The floor here is 1100 MiB = 1,153,433,600 bytes, well above the low-frequency
            // floor.
            if (storageStats == null || storageStats.dataBytes < 1100 * 1024 * 1024L) {
                XLog.i(TAG, "normalOptimization storageStats less 1100M dataBytes:", storageStats != null ? storageStats.dataBytes : "null");
                return;
            }
            XLog.i(TAG, "normalOptimization pastTime:", pastTime, "，dataBytes:", storageStats.dataBytes);
            // The counter restarts at 0 and then counts polls instead of tasks.
            goalOptStatus = 0;
            // A scheduler of its own; the poll shuts it down after forcing a clean.
            final ScheduledExecutorService service = Jarvis.newSingleThreadScheduledExecutor("StorageGoalOpt");
            service.scheduleAtFixedRate(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                //距离上次统计满24小时不足10分钟时强制清理并停止轮询
                @Override
                public final void run() {
                    // Once the stop value is set, any later run does nothing.
                    if (goalOptStatus == STATUS_STOPPED) {
                        return;
                    }
                    // Holds the time left until 24 h past the timestamp: 13 h past gives
                    // 39,600,000 ms; a 0 timestamp makes it hugely negative, so the first poll at
                    // 5 s forces the clean.
                    long pastTime = (24 * 60 * 60 * 1000L) - (System.currentTimeMillis() - metricsTimestamp);
                    // Starting 13 h past the timestamp, about 130 polls raise the counter before
                    // under 600,000 ms remains, about 10 h 50 min in.
                    if (pastTime < MIN_REMAINING_MILLIS) {
                        goalOptStatus = STATUS_STOPPED;
                        // Runs on the polling thread; shutdown then stops further periodic runs.
                        forceClean(context);
                        service.shutdown();
                        return;
                    } else {
                        goalOptStatus++;
                        XLog.i(TAG, "normalOptimization remainingTime:", pastTime, "，goalOptStatus:", goalOptStatus);
                        return;
                    }
                }
            }, 5000L, 5 * 60 * 1000L, TimeUnit.MILLISECONDS);
            return;
        }
    }

    /**
     * Repeats normalOptimization's gates, floor and polling, with remainingTime as the variable
     * name, and shares its patch key.
     */
    private static void runNormalOptimization(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "dc32977eaf17ac20a29e6aadb3c951f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "dc32977eaf17ac20a29e6aadb3c951f0");
            return;
        }
        if (!TextUtils.equals(context.getPackageName(), "com.sankuai.meituan") || CIPSStrategy.isLowFreqAndStorageType() || config == null || !config.normalEnabled) {
            return;
        }
        final long metricsTimestamp = CIPStorageCenter.instance(context, "mtplatform_cipsMetrics").getLong("metricsTimestamp", 0L);
        final long pastTime = System.currentTimeMillis() - metricsTimestamp;
        //距离上次执行时间是否超过12小时
        if (pastTime >= 12 * 60 * 60 * 1000) {
            final FileMetricsUtil.AppStorageStats storageStats = FileMetricsUtil.getAppStorageStats(context);
            if (storageStats == null || storageStats.dataBytes < 1100 * 1024 * 1024L) {
                XLog.i(TAG, "normalOptimization storageStats less 1100M dataBytes:", storageStats != null ? storageStats.dataBytes : "null");
                return;
            }
            XLog.i(TAG, "normalOptimization pastTime:", pastTime, "，dataBytes:", storageStats.dataBytes);
            goalOptStatus = 0;
            final ScheduledExecutorService service = Jarvis.newSingleThreadScheduledExecutor("StorageGoalOpt");
            service.scheduleAtFixedRate(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                //距离上次统计满24小时不足10分钟时强制清理并停止轮询
                @Override
                public final void run() {
                    if (goalOptStatus == STATUS_STOPPED) {
                        return;
                    }
                    long remainingTime = (24 * 60 * 60 * 1000L) - (System.currentTimeMillis() - metricsTimestamp);
                    if (remainingTime < MIN_REMAINING_MILLIS) {
                        goalOptStatus = STATUS_STOPPED;
                        forceClean(context);
                        service.shutdown();
                    } else {
                        goalOptStatus++;
                        XLog.i(TAG, "normalOptimization remainingTime:", remainingTime, "，goalOptStatus:", goalOptStatus);
                    }
                }
            }, 5000L, 5 * 60 * 1000L, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 强制清理dio、video、lrucache等
     */
    public static void forceClean(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "fcc302f1aac50003fc1421cb0131da16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "fcc302f1aac50003fc1421cb0131da16");
            return;
        }

        XLog.i(TAG, "start force clean");
        // Dio cleaning needs Android O or later; the video step below runs on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            DioCleanerManager.runCleanTask(context, 0L, true);
        }
        VideoCacheCleaner.scheduleClean(context, 0L, true);
        // The dio and video steps above run even when no CleanContext exists; the LRU steps below
        // need one.
        CleanContext cleanContext = AppContextHolder.config;
        if (cleanContext == null) {
            return;
        }
        // Reads the static config, so init must have run first; cacheEnabled and activeLru come
        // from the JSON normal object.
        if (config.cacheEnabled) {
            new LruTaskScheduler().execute(cleanContext);
        }
        if (config.activeLru) {
            new LruCleanTask().execute(cleanContext);
            // Dynamic layout cleaning runs only with activeLru set and only on Android O or later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                XLog.i(TAG, "start force dynamiclayout clean");
                new DynamicLayoutCleanTask().execute(cleanContext);
            }
        }

    }

    /**
     * Wraps one dio business clean as a pool task and adds its future to the caller's list, so
     * lflsOptimization waits for it.
     */
    private static void submitDioClean(final ExecutorService cleanExecutor, List<Future<?>> futures, final String bizName, final DioCleanerManager cleanerManager, final Map<String, CleanContext.DioConfig> rules) {
        if (PatchProxy.isSupport(new Object[]{cleanExecutor, futures, bizName, cleanerManager, rules}, null, changeQuickRedirect, true, "e4b3ab80654af5661e62851bfef86c66", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{cleanExecutor, futures, bizName, cleanerManager, rules}, null, changeQuickRedirect, true, "e4b3ab80654af5661e62851bfef86c66");
            return;
        }
        futures.add(cleanExecutor.submit(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // The version check repeats inside the task, though the only caller already
                // submits on Android O and later only.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    XLog.i(TAG, "executeDioClean biz:", bizName);
                    DioCleanerManager.cleanBiz(bizName, cleanerManager, rules);
                    incrementGoalOptStatus();
                }
            }
        }));
    }

    /**
     * Called from the library task on a pool thread; a true result ends that task before anything
     * is deleted.
     */
    public static boolean isMgcProcessRunning(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "8495a0a05f1925b80383743c3e1a99aa", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "8495a0a05f1925b80383743c3e1a99aa")).booleanValue();
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Stops at the first matching process name and gives false when none matches.
        for (ActivityManager.RunningAppProcessInfo appProcess : am.getRunningAppProcesses()) {
            if (appProcess.processName != null && appProcess.processName.contains("MgcProcess")) {
                XLog.i(TAG, "isMgcProcessRunning processName:", appProcess.processName);
                return true;
            }
        }
        return false;
    }

    /**
     * Builds a dio rule from a size and a day count under the duration_size_lru policy.
     */
    private static CleanContext.DioConfig buildRule(int size, int day, List<String> whiteList) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(size), Integer.valueOf(day), whiteList}, null, changeQuickRedirect, true, "2b54479e7c20ba9405cfda5360b6e02c", 4611686018427387904L)) {
            return (CleanContext.DioConfig) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(size), Integer.valueOf(day), whiteList}, null, changeQuickRedirect, true, "2b54479e7c20ba9405cfda5360b6e02c");
        }
        CIPSStrategy.LruConfig config = new CIPSStrategy.LruConfig(size, day, whiteList, "duration_size_lru");
        // The whitelist goes into both the LruConfig and the DioConfig; null means none.
        return new CleanContext.DioConfig(true, config, null, whiteList);
    }

    /**
     * Replaces config with a fresh object, so any field absent from the JSON returns to its
     * default. Requires AppContextHolder.config to be set.
     */
    private static void loadConfig() {
        // An empty JSON object is the fallback, and the null check below also covers a null result
        // from getJsonConfig.
        JSONObject ruleObject = AppContextHolder.config.getJsonConfig("storageGoalOpt", new JSONObject());
        config = new StorageGoalConfig();
        if (ruleObject != null) {
            JSONObject lflsObj = ruleObject.optJSONObject("lfls");
            if (lflsObj != null) {
                // Example: {"lfls":{"enable":false},"normal":{"enable":true}} gives lflsEnabled
                // false, libMgcClean true, normalEnabled true, cache and activeLru false, and
                // zombieFiles null.
                config.lflsEnabled = lflsObj.optBoolean("enable", true);
                config.libMgcClean = lflsObj.optBoolean("libMgcClean", true);
                JSONArray zombieArray = lflsObj.optJSONArray("zombieFiles");
                // An absent or empty array leaves zombieFiles null, which lflsOptimization treats
                // as nothing to clean.
                if (zombieArray != null && zombieArray.length() > 0) {
                    config.zombieFiles = new ArrayList<>();
                    for (int i = 0; i < zombieArray.length(); i++) {
                        config.zombieFiles.add(zombieArray.optString(i));
                    }
                }
            }
            JSONObject normalObj = ruleObject.optJSONObject("normal");
            if (normalObj != null) {
                config.normalEnabled = normalObj.optBoolean("enable", false);
                config.cacheEnabled = normalObj.optBoolean("cache", false);
                config.activeLru = normalObj.optBoolean("activeLru", false);
            }
        }
    }

    /**
     * Dereferences AppContextHolder.config, so that must be set first; parses exactly as
     * loadConfig does, then starts both paths.
     */
    public static void init(final Context context) {
        JSONObject ruleObject = AppContextHolder.config.getJsonConfig("storageGoalOpt", new JSONObject());
        // A fresh object on each call, so keys dropped from the JSON fall back to their defaults.
        config = new StorageGoalConfig();
        if (ruleObject != null) {
            JSONObject lflsObj = ruleObject.optJSONObject("lfls");
            if (lflsObj != null) {
                config.lflsEnabled = lflsObj.optBoolean("enable", true);
                config.libMgcClean = lflsObj.optBoolean("libMgcClean", true);
                JSONArray zombieArray = lflsObj.optJSONArray("zombieFiles");
                if (zombieArray != null && zombieArray.length() > 0) {
                    config.zombieFiles = new ArrayList<>();
                    for (int i = 0; i < zombieArray.length(); i++) {
                        config.zombieFiles.add(zombieArray.optString(i));
                    }
                }
            }
            JSONObject normalObj = ruleObject.optJSONObject("normal");
            if (normalObj != null) {
                config.normalEnabled = normalObj.optBoolean("enable", false);
                config.cacheEnabled = normalObj.optBoolean("cache", false);
                config.activeLru = normalObj.optBoolean("activeLru", false);
            }
        }
        // Synchronous: when the low-frequency path runs, init returns only after all of its tasks
        // finish.
        lflsOptimization(context);
        // A one-shot scheduler for the delayed normal path.
        final ScheduledExecutorService normalExecutor = Jarvis.newSingleThreadScheduledExecutor("normalOptimization");
        normalExecutor.schedule(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                // The task is already running, so shutdown only frees the thread once this run
                // ends.
                normalExecutor.shutdown();
                // Starts 10,000 ms after the low-frequency path returns, and exits at once on
                // low-frequency devices.
                StorageGoalOptimizer.normalOptimization(context);
            }
        }, 10000L, TimeUnit.MILLISECONDS);
    }
}
