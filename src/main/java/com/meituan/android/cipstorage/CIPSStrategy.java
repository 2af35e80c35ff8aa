/*
 * Chooses cache-cleaning (LRU) limits for each business and decides whether file pre-download is
 * allowed, using a user classification built from activity counters, free disk space, remote
 * config and the user's own clean actions. Each classification is computed lazily, kept in a
 * volatile static field for the process, and also saved in the "mtplatform_cipsMetrics" storage
 * center with a timestamp, so a fresh process reuses the saved value for the rest of that UTC day.
 * LRU lookups try an enabled remote DioConfig for the exact key first and fall back to the
 * built-in table in LruConfig.LruConfigs. Registered clean handlers run through
 * triggerActiveClean, the over-size download path and the one-touch clean path, and their results
 * are reported as events on AppContextHolder.taskExecutor. Most entry points do nothing, or return
 * defaults, while strategyEnabled is false.
 */
package com.meituan.android.cipstorage;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;

import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.cipstoragemetrics.FileMetricsUtil;
import com.meituan.android.cipstorage.utils.CipsMetricsUtils;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.common.utils.NumberUtils;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All members are static, so every field here is process-wide state shared by all callers and
 * threads.
 */
public final class CIPSStrategy {
    /**
     * Log tag passed to every XLog call in this class.
     */
    public static final String TAG = "CIPSStrategy";

    // 用户类型相关命名
    /**
     * 低频-低存储容量用户
     */
    public static final int LOW_FREQ_LOW_STORAGE_USER_TYPE = 1;
    /**
     * 低频用户
     */
    public static final int LOW_FREQ_USER_TYPE = 2;
    /**
     * 中频用户
     */
    public static final int MID_FREQ_USER_TYPE = 3;
    /**
     * 高频用户
     */
    public static final int HIGH_FREQ_USER_TYPE = 4;
    /**
     * Lru策略 duration_lru
     */
    public static final int DURATION_STRATEGY_ID = 5;
    /**
     * Lru策略 duration_size_lru
     */
    public static final int DURATION_SIZE_STRATEGY_ID = 6;

    /**
     * Source-retention marker on String parameters that carry a business key; it has no runtime
     * effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CIPSFramework{}


    // 清理行为相关命名
    public static final int REQUEST_TYPE_NONE = 0;
    /**
     * Request-type codes are constants only; none of the methods shown here branch on them.
     */
    public static final int REQUEST_TYPE_ONE = 1;
    public static final int REQUEST_TYPE_TWO = 2;
    public static final int REQUEST_TYPE_THREE = 3;
    public static final int REQUEST_TYPE_MANUAL = 999;
    /**
     * cleanState receives CLEAN_STATE_DONE each time reportCleanResultInternal accepts a result.
     */
    public static final int CLEAN_STATE_NONE = 0;
    public static final int CLEAN_STATE_ACTIVE = 1;
    public static final int CLEAN_STATE_PENDING = 2;
    public static final int CLEAN_STATE_SCHEDULED = 3;
    public static final int CLEAN_STATE_DONE = 4;
    /**
     * cleanState holds values from both this group and the CLEAN_STATE group: 4 after a report and
     * 999 after a one-touch clean, so the two groups must not reuse a number with a different
     * meaning.
     */
    public static final int CLEAN_TRIGGER_NONE = 0;
    public static final int CLEAN_TRIGGER_ACTIVE = 1;
    public static final int CLEAN_TRIGGER_DONE = 4;
    public static final int CLEAN_TRIGGER_OVERSIZE = 5;
    public static final int CLEAN_TRIGGER_WHITELIST = 6;
    public static final int CLEAN_TRIGGER_MANUAL_DONE = 999; // 用户主动一键清理

    /**
     * Source-retention marker with no runtime effect.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CIPSCleanFailedType{}

    /**
     * Master switch checked by reporting, dispatch, LRU lookup, handler registration and the
     * pre-download decision; while false, getLruConfigInternal returns DEFAULT_CONFIG and reports
     * are dropped.
     */
    public static boolean strategyEnabled;
    /**
     * One-touch handlers keyed by integer business id; getOneTouchCleanSize maps these keys to
     * directories, and dispatchOneTouchCleanCallback calls every entry in turn.
     */
    public static final ConcurrentHashMap<Integer, Callable<CleanResult>> ONE_TOUCH_CLEAN_HANDLERS = new ConcurrentHashMap<>();
    /**
     * LRU clean handlers keyed by business key string; an int id is stored as its decimal string,
     * so registering 1 and "1" fills the same slot.
     */
    public static final ConcurrentHashMap<String, CleanHandler> CLEAN_HANDLERS = new ConcurrentHashMap<>();
    /**
     * Last business key that was logged; logLruConfig and getLruConfigInternal compare against it
     * so repeated lookups for the same key log only once.
     */
    public static String lastLruBusiness = null;
    // 清理状态，用户主动一键清理后为 CLEAN_TRIGGER_MANUAL_DONE
    public static volatile int cleanState = 0;

    /**
     * Always returns "default", because getAbTestKey ignores its argument.
     */
    public static String getBusinessKey(int bizId) {
        return getAbTestKey(String.valueOf(bizId));
    }

    /**
     * Remote switch read on each call, with no caching here; when it is off,
     * onActiveCleanTriggered only clears cache directories.
     */
    private static boolean isCleanEnabledRemote() {
        return AppContextHolder.config.isOneTouchCleanEnabled();
    }

    /**
     * Returns 0, CLEAN_STATE_DONE (4) or CLEAN_TRIGGER_MANUAL_DONE (999), depending on which of
     * reportCleanResultInternal and onActiveCleanTriggered wrote last.
     */
    public static int getCleanState() {
        return cleanState;
    }

    /**
     * Estimates the size a one-touch clean would free and delivers it through the callback on the
     * task-executor thread, not the caller's; a null callback makes the call a no-op.
     */
    public static void getOneTouchCleanSize(final SizeCallback cleanCallback) {
        if (cleanCallback == null) return;
        AppContextHolder.taskExecutor.post(new Runnable() {
            @Override
            public void run() {
                // If the data directory is null, the container loop is skipped and only the cache
                // figure from getMapCacheSize is reported.
                File dataDir = FileMetricsUtil.getAppDataDir(AppContextHolder.context);
                long totalSize = 0;
                if (dataDir != null) {
                    File buDir = null;
                    // Only registered handler ids are measured: ids 1, 3, 4, 5 and 6 map to fixed
                    // subdirectories, and any other id, such as 2, passes a null directory.
                    for (Integer businessType : ONE_TOUCH_CLEAN_HANDLERS.keySet()) {
                        switch (businessType) {
                            case 1:
                                buDir = new File(dataDir.getAbsolutePath() + "/files/cips/common/mrn_default/assets/mrn_dio");
                                break;
                            case 3:
                                buDir = new File(dataDir.getAbsolutePath() + "/files/cips/common/ddload/assets/msc");
                                break;
                            case 4:
                                buDir = new File(dataDir.getAbsolutePath() + "/files/cips/common/ddload/assets/titansx");
                                break;
                            case 5:
                                buDir = new File(dataDir.getAbsolutePath() + "/files/cips/common/ddload/assets/game");
                                break;
                            case 6:
                                buDir = new File(dataDir.getAbsolutePath() + "/files/cips/common/wm_mach/assets");
                                break;
                            default:
                                buDir = null;
                                break;
                        }
                        // buDir is reset by every switch branch, so a directory from an earlier id
                        // is never measured again under a later one.
                        totalSize += FileMetricsUtil.getDirectorySize(buDir, null);
                    }
                }
                XLog.i(TAG, "getOneTouchCleanSize 容器可清理总大小:", totalSize);
                // Adds the cacheBytes field of the current app storage stats; for example, 120 MB
                // of container directories plus 30 MB of cacheBytes reports 150 MB.
                long totalCacheSize = totalSize + getMapCacheSize();
                cleanCallback.onSizeReady(totalCacheSize);
            }
        });

    }

    /**
     * Event source names passed to AppContextHolder.reportEventFull for successful LRU cleans,
     * failed LRU cleans, download reports and one-touch cleans.
     */
    public static final String CLEAN_LRU_SOURCE = "cipsm.lruclean";
    public static final String CLEAN_LRU_FAILED_SOURCE = "cipsm.lruclean.failed";
    public static final String FILE_DOWNLOAD_SOURCE = "cipsm.filedownload";
    public static final String ONE_TOUCH_CLEAN_SOURCE = "cipsm.onetouchclean";

    /**
     * FRAMEWORK_KEY, CLEAN_STRATEGY_KEY and AB_TEST_KEY are parameter names in reported events;
     * the other keys below name entries in the "mtplatform_cipsMetrics" storage center.
     */
    public static final String FRAMEWORK_KEY = "framework";
    public static final String CLEAN_STRATEGY_KEY = "clean_strategy";
    public static final String USER_STORAGE_TYPE_KEY = "user_storage_type";
    public static final String AB_TEST_KEY = "autoCleanABTestKey";
    public static final String TOTAL_SIZE_KEY = "total_size";
    /**
     * Active days, days since first use and the frequency timestamp are only read in this class; a
     * missing value reads as -1 and is handled by each classifier.
     */
    public static final String ACTIVE_DAYS_KEY = "active_days";
    public static final String DAYS_SINCE_FIRST_USE_KEY = "days_since_first_use";
    public static final String FREQUENCY_TIMESTAMP_KEY = "frequency_timestamp";
    /**
     * Written by onActiveCleanTriggered and read by shouldDisablePredownload to measure the
     * cooling period after a one-touch clean.
     */
    public static final String USER_CLEAN_TIMESTAMP_KEY = "cips.user.clean.ts";
    public static final String LOW_FREQ_AND_STORAGE_KEY = "isLowFreqAndStorage";
    public static final String LOW_FREQ_AND_STORAGE_TIME_KEY = "isLowFreqAndStorage_timestamp";
    public static final String LOW_FREQ_AND_STORAGE_TRANS_KEY = "isLowFreqAndStorageTrans";
    public static final String LOW_FREQ_AND_STORAGE_TRANS_TIME_KEY = "isLowFreqAndStorageTrans_timestamp";
    public static final String LOW_STORAGE_KEY = "isLowStorage";
    public static final String LOW_STORAGE_TIME_KEY = "isLowStorage_timestamp";
    public static final String USER_STORAGE_TYPE_VALUE_KEY = "userStorageType";
    public static final String USER_STORAGE_TYPE_TIME_KEY = "userStorageType_timestamp";
    public static final String AUTO_CLEAN_ENABLE_KEY = "autoCleanEnable";
    public static final String LAST_CLEAN_DATE_KEY = "lastCleanDate";
    public static final String LAST_CLEAN_SIZE_KEY = "lastCleanSize";
    /**
     * Free-space threshold for the low-frequency, low-storage test: on a 128 GB partition, free
     * space under about 15.36 GB counts as low.
     */
    public static final double LOW_STORAGE_RATIO = 0.12D;
    /**
     * Evaluates to 10,240 and is used as maxSize for DEFAULT_CONFIG and for the duration-only
     * configs.
     */
    public static final int DEFAULT_MAX_SIZE_KB = 10 * 1024;
    public static final int DEFAULT_DURATION_DAYS = 365;
    /**
     * ONE_GB is 1,073,741,824; the trailing L makes the last multiplication long.
     */
    public static final long ONE_MB = 1024 * 1024L;
    public static final long ONE_GB = 1024 * 1024 * 1024L;
    /**
     * 86,400,000 ms; isSameDay divides epoch millis by this, which gives UTC day numbers.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000L;

    // 缓存相关变量
    public static volatile Boolean lowFreqAndStorageCache;
    /**
     * Each classifier cache is null until first computed and then keeps its value for the rest of
     * the process; only the private setters and setAutoCleanEnabled overwrite them afterwards.
     */
    public static volatile Boolean lowFreqAndStorageTransCache;
    public static volatile Boolean lowStorageCache;
    public static volatile Integer userStorageTypeCache;
    public static volatile Boolean userTypeEnableCache;
    public static volatile Boolean autoCleanEnableCache;
    // 冷却期状态
    public static Boolean coolingActive = null;
    // 下载量记录
    public static AtomicLong downloadSize = new AtomicLong(0);

    // 用户主动进行一键清理后的冷却时间默认值：30天
    private static final String COOLING_STRATEGY_NAME = "cooling_timeinterval_for_disble_predownload";
    /**
     * Used when the remote cooling interval is absent or returned as null.
     */
    private static final int DEFAULT_COOLING_DAYS = 30;

    /**
     * 低频低存储用户转化判定配置
     */
    public static final class FrequencyConfig {
        /** 配置是否生效 */
        public boolean lowFreq;
        /** 可用空间占总空间比例的阈值 */
        public double storageRatio;
        /** 活跃天数阈值 */
        public int maxActiveDays;
        
        /**
         * Holds the remote thresholds read by isLowFreqAndStorageTrans and
         * getLowFreqStorageTransType; lowFreq false turns both off.
         */
        public FrequencyConfig(boolean lowFreq, double storageRatio, int maxActiveDays) {
            this.lowFreq = lowFreq;
            this.storageRatio = storageRatio;
            this.maxActiveDays = maxActiveDays;
        }
    }

    /**
     * One cleaning limit set; strategy is a numeric id (4 size, 5 duration, 6 duration plus size)
     * that clean handlers receive through CleanHandler.clean.
     */
    public static final class LruConfig {
        /**
         * Accepted strategy names; the four-argument constructor maps them to ids 4, 5 and 6.
         */
        public static final String STRATEGY_MAX_SIZE = "max_size_lru";
        public static final String STRATEGY_DURATION = "duration_lru";
        public static final String STRATEGY_DURATION_SIZE = "duration_size_lru";

        // 最大占用空间
        public int maxSize;
        // Lru策略值，默认为 max_size_lru 对应的 4
        public int strategy = 4;
        // 时长配置
        public int duration;
        // 文件白名单
        public List<String> whitelist;

        /**
         * Leaves whitelist null and strategy at 4.
         */
        public LruConfig(int maxSize, int duration) {
            this.maxSize = maxSize;
            this.duration = duration;
        }

        /**
         * Delegates to the three-argument constructor first, so whitelist is set before the
         * strategy string is examined.
         */
        public LruConfig(int maxSize, int duration, List<String> whitelist, String strategyString) {
            this(maxSize, duration, whitelist);
            // For example, "duration_lru" gives 5 and "duration_size_lru" gives 6; any other
            // string, null included, goes to NumberUtils.parseInt with the current value 4 passed
            // as the fallback.
            if (TextUtils.equals(STRATEGY_MAX_SIZE, strategyString)) {
                this.strategy = 4;
            } else if (TextUtils.equals(STRATEGY_DURATION, strategyString)) {
                this.strategy = DURATION_STRATEGY_ID;
            } else if (TextUtils.equals(STRATEGY_DURATION_SIZE, strategyString)) {
                this.strategy = DURATION_SIZE_STRATEGY_ID;
            } else {
                // 其它取值按策略 id 解析
                this.strategy = NumberUtils.parseInt(strategyString, this.strategy);
            }
        }

        /**
         * Keeps the caller's list as it is, without copying it.
         */
        public LruConfig(int maxSize, int duration, List<String> whitelist) {
            this.maxSize = maxSize;
            this.duration = duration;
            this.whitelist = whitelist;
        }

        /**
         * Returns null for a null json; missing "maxSize" or "duration" become 0, and a missing
         * "strategy" falls back to the caller's strategy argument before name-to-id mapping.
         */
        public static LruConfig fromJson(JSONObject json, List<String> whitelist, String strategy) {
            if (json == null) return null;
            return new LruConfig(
                    json.optInt("maxSize", 0),
                    json.optInt("duration", 0),
                    whitelist,
                    json.optString("strategy", strategy));
        }

        /**
         * Used in the log lines written by logLruConfig.
         */
        @Override
        public final String toString() {
            return "maxSize:" + this.maxSize +
                    ",duration:" + this.duration +
                    ",strategy:" + strategy +
                    ",whitelist:" + whitelist;
        }

        // 每个业务对应 {正常配置, 低频低存储配置}
        static final class LruConfigs {
            /**
             * Returned when the master switch is off, the key is empty, or no table entry exists:
             * maxSize 10,240 and duration 365.
             */
            public static final LruConfig DEFAULT_CONFIG = new LruConfig(DEFAULT_MAX_SIZE_KB, DEFAULT_DURATION_DAYS);

            /**
             * The index 0 entry of each pair is used for normal users and index 1 for
             * low-frequency, low-storage users; forBusiness picks between them by its useSecond
             * flag.
             */
            public static final LruConfig MRN_NORMAL_CONFIG = new LruConfig(150, 3);
            public static final LruConfig MRN_LOW_CONFIG = new LruConfig(0, 1);
            public static final LruConfig[] MRN_CONFIGS = {MRN_NORMAL_CONFIG, MRN_LOW_CONFIG};

            public static final LruConfig MMP_NORMAL_CONFIG = new LruConfig(70, 0);
            public static final LruConfig MMP_LOW_CONFIG = new LruConfig(20, 0);
            public static final LruConfig[] MMP_CONFIGS = {MMP_NORMAL_CONFIG, MMP_LOW_CONFIG};

            public static final LruConfig MSC_NORMAL_CONFIG = new LruConfig(80, 0);
            public static final LruConfig MSC_LOW_CONFIG = new LruConfig(20, 0);
            public static final LruConfig[] MSC_CONFIGS = {MSC_NORMAL_CONFIG, MSC_LOW_CONFIG};

            /**
             * Fixed file whitelist shared by both titansx configs.
             */
            public static final List<String> TITANSX_WHITELIST =
                    Arrays.asList("titansx_46c2390461a417a1798f0087e9e521ff",
                    "titansx_67e996c17b316828199b9e5abdb8d6de",
                    "titansx_f294b5544bc80b4144b2b3d6bab7a9a1");
            public static final LruConfig TITANSX_NORMAL_CONFIG = new LruConfig(90, 0, TITANSX_WHITELIST);
            public static final LruConfig TITANSX_LOW_CONFIG = new LruConfig(20, 0, TITANSX_WHITELIST);
            public static final LruConfig[] TITANSX_CONFIGS = {TITANSX_NORMAL_CONFIG, TITANSX_LOW_CONFIG};

            public static final LruConfig MACH_NORMAL_CONFIG = new LruConfig(100, 0);
            public static final LruConfig MACH_LOW_CONFIG = new LruConfig(70, 0);
            public static final LruConfig[] MACH_CONFIGS = {MACH_NORMAL_CONFIG, MACH_LOW_CONFIG};

            /**
             * These use duration strategy 5 with the default max size, so age (7 days normal, 1
             * day low) decides what is removed.
             */
            public static final LruConfig MGC_NORMAL_CONFIG = new LruConfig(DEFAULT_MAX_SIZE_KB, 7, null, STRATEGY_DURATION);
            public static final LruConfig MGC_LOW_CONFIG = new LruConfig(DEFAULT_MAX_SIZE_KB, 1, null, STRATEGY_DURATION);
            public static final LruConfig[] MGC_CONFIGS = {MGC_NORMAL_CONFIG, MGC_LOW_CONFIG};

            public static final LruConfig MAP_NORMAL_CONFIG = new LruConfig(40, 0);
            public static final LruConfig MAP_LOW_CONFIG = new LruConfig(30, 0);
            public static final LruConfig[] MAP_CONFIGS = {MAP_NORMAL_CONFIG, MAP_LOW_CONFIG};

            public static final LruConfig VIDEO_NORMAL_CONFIG = new LruConfig(DEFAULT_MAX_SIZE_KB, 30, null, STRATEGY_DURATION);
            public static final LruConfig VIDEO_LOW_CONFIG = new LruConfig(DEFAULT_MAX_SIZE_KB, 5, null, STRATEGY_DURATION);
            public static final LruConfig[] VIDEO_CONFIGS = {VIDEO_NORMAL_CONFIG, VIDEO_LOW_CONFIG};

            public static final LruConfig GUNDAM_NORMAL_CONFIG = new LruConfig(20, 0);
            public static final LruConfig GUNDAM_LOW_CONFIG = new LruConfig(10, 0);
            public static final LruConfig[] GUNDAM_CONFIGS = {GUNDAM_NORMAL_CONFIG, GUNDAM_LOW_CONFIG};

            /**
             * Numeric ids and names point to the same shared pair, for example "1" and "mrn" both
             * give MRN_CONFIGS; the arrays and config objects are shared, not copied per lookup.
             */
            public static final Map<String, LruConfig[]> LRU_CONFIG_BY_BUSINESS = new HashMap<String, LruConfig[]>() {{
                put(String.valueOf(1), MRN_CONFIGS);
                put("mrn", MRN_CONFIGS);
                put(String.valueOf(2), MMP_CONFIGS);
                put("mmp", MMP_CONFIGS);
                put(String.valueOf(3), MSC_CONFIGS);
                put("msc", MSC_CONFIGS);
                put(String.valueOf(4), TITANSX_CONFIGS);
                put("KNB", TITANSX_CONFIGS);
                put("titansx", TITANSX_CONFIGS);
                put(String.valueOf(6), MACH_CONFIGS);
                put("mach", MACH_CONFIGS);
                put(String.valueOf(5), MGC_CONFIGS);
                put("mgc", MGC_CONFIGS);
                put("map", MAP_CONFIGS);
                put("video", VIDEO_CONFIGS);
                put("gundam", GUNDAM_CONFIGS);
            }};

            /**
             * Lowercases the key before lookup, so "MSC" finds MSC_CONFIGS; with useSecond true it
             * returns MSC_LOW_CONFIG (20, 0), and an unknown key such as "foo" returns
             * DEFAULT_CONFIG.
             */
            public static LruConfig forBusiness(String businessKey, boolean useSecond) {
                if (TextUtils.isEmpty(businessKey)) return DEFAULT_CONFIG;
                LruConfig[] configPair = LRU_CONFIG_BY_BUSINESS.get(businessKey.toLowerCase());
                if (configPair == null) return DEFAULT_CONFIG;
                return useSecond ? configPair[1] : configPair[0];
            }
        }
    }

    /**
     * Sums the dataBytes and appBytes fields of freshly loaded storage stats.
     */
    private static long getTotalCleanableSize() {
        FileMetricsUtil.AppStorageStats stats = FileMetricsUtil.loadAppStorageStats(AppContextHolder.context, false);
        return stats.dataBytes + stats.appBytes;
    }

    /**
     * Invoked with the total bytes reported freed by a one-touch clean or cache-only clean.
     */
    public interface CleanCallback {
        void onCleaned(long cleanSize);
    }

    /** 大小回调接口 */
    public interface SizeCallback {
        void onSizeReady(long size);
    }

    /**
     * Sent by a business after downloading files; each CleanFile size feeds the over-size counter
     * and the download report.
     */
    public static final class CleanRequest {
        public List<CleanFile> files;
        public Map<String, String> extras;
    }

    public static final class CleanFile {
        public String name;
        public String version;
        public long size;
    }

    /**
     * Returned by clean handlers; the reporting code reads removedFiles, failedFiles and extras,
     * and counts only positive sizes.
     */
    public static final class CleanResult {
        public int count;
        public long totalSize;
        public List<CleanedFile> removedFiles;
        public List<CleanedFile> failedFiles;
        public Map<String, String> extras;
        public int status;
    }

    /**
     * errorCode and errorMessage are appended to the failed-file key by buildCacheKey; errorCode
     * values of 0 or below are left out.
     */
    public static final class CleanedFile {
        public String name;
        public String version;
        public long size;
        public int errorCode;
        public String errorMessage;
    }

    /**
     * Runs one LRU clean using the given limits and returns what was removed; a null result means
     * nothing is reported.
     */
    public interface CleanHandler {
        CleanResult clean(LruConfig config);
    }

    /**
     * Ignores its argument and always returns "default", so every event carries the same value
     * under autoCleanEABTestKey.
     */
    public static String getAbTestKey(Object framework) {
        return "default";
    }

    /**
     * Returns the live map rather than a copy, so callers' changes affect the one-touch clean
     * dispatch.
     */
    public static ConcurrentHashMap<Integer, Callable<CleanResult>> getOneTouchCleanHandlers() {
        return ONE_TOUCH_CLEAN_HANDLERS;
    }

    /**
     * Deletes as well as measures: each size is taken before the matching deletion, so the sum is
     * what existed beforehand, not a confirmed amount freed.
     */
    private static long getTotalCacheSize() {
        long internalCacheSize = FileDeleter.getFileSize(AppContextHolder.context.getCacheDir());
        // Empties the internal cache directory but keeps the directory itself.
        deleteDirContents(AppContextHolder.context.getCacheDir());

        long externalCacheSize = 0;
        long webviewDBSize = 0;
        long webviewCacheDBSize = 0;
        // External cache and the two WebView databases are measured and removed only while
        // external storage reports MEDIA_MOUNTED.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            externalCacheSize = FileDeleter.getFileSize(AppContextHolder.context.getExternalCacheDir());
            deleteDirContents(AppContextHolder.context.getExternalCacheDir());
            webviewDBSize = FileDeleter.getFileSize(AppContextHolder.context.getDatabasePath("webview.db"));
            webviewCacheDBSize = FileDeleter.getFileSize(AppContextHolder.context.getDatabasePath("webviewCache.db"));

            AppContextHolder.context.deleteDatabase("webview.db");
            AppContextHolder.context.deleteDatabase("webviewCache.db");
        }
        XLog.i(TAG, "clearAllCache internalCacheSize:", internalCacheSize, "，externalCacheSize:", externalCacheSize, "，webviewDBSize:", webviewDBSize, "，webviewCacheDBSize:", webviewCacheDBSize);
        // Example: 12 MB internal, 8 MB external and 1 MB per database returns 22 MB.
        return internalCacheSize + externalCacheSize + webviewDBSize + webviewCacheDBSize;
    }

    /**
     * Recurses depth-first so a directory's contents are removed before delete() is called on it;
     * listFiles returns null for plain files and missing paths, which ends the recursion.
     */
    private static void deleteDirContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteDirContents(child);
            child.delete();
        }
    }

    /**
     * Same as getUserType(null) == 1, so it uses the application context and the cached
     * classification.
     */
    public static boolean isLowFreqAndStorageType() {
        return getUserStorageType() == LOW_FREQ_LOW_STORAGE_USER_TYPE;
    }

    public static boolean isLowFreqLowStorageUser(Context context) {
        return getUserType(context) == LOW_FREQ_LOW_STORAGE_USER_TYPE;
    }

    /**
     * Uses AppContextHolder.context because a null context is passed.
     */
    public static int getUserStorageType() {
        return getUserType(null);
    }

    /**
     * 用户类型划分
     *
     * <p>未开启 userTypeEnable 时只区分低频低存储用户
     * <p>低频低存储用户：活跃天数小于5、距首次使用不少于30天，且可用空间小于总空间的12%
     * <p>低频用户：活跃天数小于5
     * <p>中频用户：活跃天数5~14
     * <p>高频用户：活跃天数不少于15
     */
    public static int getUserType(Context context) {
        // Falls back to AppContextHolder.context when no context is given, and otherwise uses the
        // application context to avoid holding an Activity.
        Context dataCenterCx;
        if (context == null) {
            dataCenterCx = AppContextHolder.context;
        } else {
            dataCenterCx = context.getApplicationContext();
        }
        // The remote userTypeEnable switch is read once per process and then reused, even if
        // remote config changes later.
        if (userTypeEnableCache == null) {
            userTypeEnableCache = AppContextHolder.config.getStrategy("userTypeEnable", false);
        }
        // With the switch on, the result is 0 to 4; with it off, only 1 (low frequency and low
        // storage) or 0 is possible.
        if (userTypeEnableCache != null && userTypeEnableCache) {
            return computeUserStorageType(dataCenterCx);
        }
        return isLowFreqAndStorageUser(dataCenterCx) ? LOW_FREQ_LOW_STORAGE_USER_TYPE : 0;
    }

    /**
     * Resolution order is the process cache, then a value saved earlier the same UTC day, then a
     * fresh computation that is saved with the current time.
     */
    private static int computeUserStorageType(Context context) {
        if (userStorageTypeCache == null) {
            // A null context returns 0 without caching, so a later call with a context still
            // computes.
            if (context == null) return 0;

            CIPStorageCenter storageCenter = CIPStorageCenter.instance(AppContextHolder.context, "mtplatform_cipsMetrics");
            long tillDayTime = System.currentTimeMillis();
            long cacheTime = storageCenter.getLong(USER_STORAGE_TYPE_TIME_KEY, 0);
            // A saved timestamp of 0 (never saved) falls in day 0 and so never matches today.
            if (isSameDay(tillDayTime, cacheTime)) {
                userStorageTypeCache = storageCenter.getInteger(USER_STORAGE_TYPE_VALUE_KEY, 0);
                return userStorageTypeCache;
            }
            // The low-frequency, low-storage check runs first and takes precedence over the plain
            // frequency tiers.
            if (isLowFreqAndStorageUser(context)) {
                userStorageTypeCache = LOW_FREQ_LOW_STORAGE_USER_TYPE;
            } else {
                long frequencyTs = storageCenter.getLong(FREQUENCY_TIMESTAMP_KEY, -1);
                // Tiers apply only with a frequency timestamp and at least 30 days since first
                // use; for example, 40 days and 7 active days gives MID_FREQ_USER_TYPE (3), and a
                // missing active-day count (-1) falls into the low tier.
                if (frequencyTs != -1 && storageCenter.getLong(DAYS_SINCE_FIRST_USE_KEY, -1) >= 30) {
                    long activeDays = storageCenter.getInteger(ACTIVE_DAYS_KEY, -1);
                    if (activeDays < 5) {
                        userStorageTypeCache = LOW_FREQ_USER_TYPE;
                    } else if (activeDays < 15) {
                        userStorageTypeCache = MID_FREQ_USER_TYPE;
                    } else {
                        userStorageTypeCache = HIGH_FREQ_USER_TYPE;
                    }
                } else {
                    // 无法获取频率数据，返回默认状态
                    userStorageTypeCache = 0;
                }
            }
            // The result is persisted even when it is 0, so later processes on the same day skip
            // recomputation.
            saveCacheValue(storageCenter, USER_STORAGE_TYPE_TIME_KEY, tillDayTime, USER_STORAGE_TYPE_VALUE_KEY, userStorageTypeCache);
        }
        return userStorageTypeCache;
    }

    /**
     * Same caching order as computeUserStorageType, but with a boolean result.
     */
    private static boolean isLowFreqAndStorageUser(Context context) {
        if (lowFreqAndStorageCache == null) {
            if (context == null) return false;

            CIPStorageCenter storageCenter = CIPStorageCenter.instance(AppContextHolder.context, "mtplatform_cipsMetrics");
            long tillDayTime = System.currentTimeMillis();
            long cacheTime = storageCenter.getLong(LOW_FREQ_AND_STORAGE_TIME_KEY, 0);
            if (isSameDay(tillDayTime, cacheTime)) {
                lowFreqAndStorageCache = storageCenter.getBoolean(LOW_FREQ_AND_STORAGE_KEY, false);
                return lowFreqAndStorageCache;
            }
            long frequencyTs = storageCenter.getLong(FREQUENCY_TIMESTAMP_KEY, -1);
            // 无频率数据时不做标记
            if (frequencyTs == -1) return false;

            int activeDays = storageCenter.getInteger(ACTIVE_DAYS_KEY, -1);
            // 非低频用户
            if (activeDays < 0 || activeDays >= 5 || storageCenter.getLong(DAYS_SINCE_FIRST_USE_KEY, -1) < 30) {
                lowFreqAndStorageCache = false;
            }
            // Still null only when all frequency conditions held, so free space is checked only
            // for genuinely infrequent users; for example, 10 GB free of 128 GB is below 15.36 GB
            // and gives true.
            if (lowFreqAndStorageCache == null) {
                long leftSize = getAvailableStorageSize();
                long totalSize = getTotalStorageSize();
                lowFreqAndStorageCache = leftSize < totalSize * LOW_STORAGE_RATIO;
            }
            saveCacheValue(storageCenter, LOW_FREQ_AND_STORAGE_TIME_KEY, tillDayTime, LOW_FREQ_AND_STORAGE_KEY, lowFreqAndStorageCache);
        }
        return lowFreqAndStorageCache;
    }

    /**
     * These overrides take effect only when AppContextHolder.logEnabled is true; otherwise each
     * call does nothing.
     */
    private static void setLowFreqAndStorageCache(boolean lowFreqAndStorage) {
        if (!AppContextHolder.logEnabled) return;
        lowFreqAndStorageCache = lowFreqAndStorage;
    }

    private static void setLowStorageCache(boolean lowStorage) {
        if (!AppContextHolder.logEnabled) return;
        lowStorageCache = lowStorage;
    }

    private static void setUserStorageTypeCache(int userStorageType) {
        if (!AppContextHolder.logEnabled) return;
        userStorageTypeCache = userStorageType;
    }

    /**
     * Returns -1 when the remote conversion config is missing or disabled, so callers can tell
     * "not configured" apart from 0 "not converted".
     */
    public static int getLowFreqStorageTransType() {
        FrequencyConfig config = AppContextHolder.config.getLflsTransConfig();
        if (config == null || !config.lowFreq) {
            return -1;
        }
        return isLowFreqAndStorageTrans() ? LOW_FREQ_LOW_STORAGE_USER_TYPE : 0;
    }

    /**
     * 活跃天数低于配置阈值且可用空间低于配置比例的用户
     */
    public static boolean isLowFreqAndStorageTrans() {
        // The config check runs only while the cache is null; once a value is cached it stays for
        // the process even if the remote config is later disabled.
        if (lowFreqAndStorageTransCache == null) {
            FrequencyConfig config = AppContextHolder.config.getLflsTransConfig();
            if (config == null || !config.lowFreq) {
                return false;
            }
            CIPStorageCenter storageCenter = CIPStorageCenter.instance(AppContextHolder.context, "mtplatform_cipsMetrics");
            long tillDayTime = System.currentTimeMillis();
            long cacheTime = storageCenter.getLong(LOW_FREQ_AND_STORAGE_TRANS_TIME_KEY, 0);
            if (isSameDay(tillDayTime, cacheTime)) {
                lowFreqAndStorageTransCache = storageCenter.getBoolean(LOW_FREQ_AND_STORAGE_TRANS_KEY, false);
                return lowFreqAndStorageTransCache;
            }

            // Both conditions use remote thresholds; for example, with maxActiveDays 7 and
            // storageRatio 0.2, a user with 3 active days and 10 GB free of 64 GB (limit 12.8 GB)
            // qualifies; a missing count reads as -1 and passes the first test.
            lowFreqAndStorageTransCache = storageCenter.getInteger(ACTIVE_DAYS_KEY, -1) < config.maxActiveDays &&
                    getAvailableStorageSize() < getTotalStorageSize() * config.storageRatio;
            saveCacheValue(storageCenter, LOW_FREQ_AND_STORAGE_TRANS_TIME_KEY, tillDayTime, LOW_FREQ_AND_STORAGE_TRANS_KEY, lowFreqAndStorageTransCache);
        }
        return lowFreqAndStorageTransCache;
    }

    /**
     * 独立低存储用户定义：可用空间低于远程配置阈值（MB）
     */
    public static boolean isLowStorageUser() {
        // A null or non-positive remote threshold returns false without caching, so the feature
        // stays off until a positive value is configured.
        if (lowStorageCache == null) {
            // 低存储用户，根据远程配置的阈值
            Integer remoteValue = AppContextHolder.config.getStrategy("lowStorageSize", -1);
            if (remoteValue == null || remoteValue <= 0) {
                return false;
            }

            CIPStorageCenter storageCenter = CIPStorageCenter.instance(AppContextHolder.context, "mtplatform_cipsMetrics");
            long tillDayTime = System.currentTimeMillis();
            long cacheTime = storageCenter.getLong(LOW_STORAGE_TIME_KEY, 0);
            if (isSameDay(tillDayTime, cacheTime)) {
                lowStorageCache = storageCenter.getBoolean(LOW_STORAGE_KEY, false);
                return lowStorageCache;
            }
            long availableStorageSize = getAvailableStorageSize();

            // The threshold is in MB: a value of 2048 means under 2,147,483,648 bytes free;
            // multiplying by the long ONE_MB keeps the product in long range.
            lowStorageCache = availableStorageSize < remoteValue * ONE_MB;
            saveCacheValue(storageCenter, LOW_STORAGE_TIME_KEY, tillDayTime, LOW_STORAGE_KEY, lowStorageCache);
        }
        return lowStorageCache;
    }

    /**
     * Compares UTC day numbers: 23:59 UTC and 00:01 UTC the next day differ even though they are
     * two minutes apart.
     */
    private static boolean isSameDay(long tillDayTime, long cacheTime) {
        return tillDayTime / ONE_DAY_MILLIS == cacheTime / ONE_DAY_MILLIS;
    }

    /**
     * Writes the timestamp before the value; only Boolean and Integer values are stored, and any
     * other type updates just the timestamp.
     */
    private static void saveCacheValue(CIPStorageCenter storageCenter, String timeKey, long tillDayTime, String valueKey,
                                       Object valueObj) {
        storageCenter.setLong(timeKey, tillDayTime);
        if (valueObj instanceof Boolean) {
            storageCenter.setBoolean(valueKey, (Boolean) valueObj);
        } else if (valueObj instanceof Integer) {
            storageCenter.setInteger(valueKey, (Integer) valueObj);
        }
    }

    /**
     * Both figures describe the partition holding Environment.getDataDirectory(), where app data
     * lives.
     */
    public static long getTotalStorageSize() {
        return FileDeleter.getTotalBytes(new StatFs(Environment.getDataDirectory().getPath()));
    }

    public static long getAvailableStorageSize() {
        return FileDeleter.getAvailableBytes(new StatFs(Environment.getDataDirectory().getPath()));
    }

    // 开启存储治理总开关
    private static void enableStrategy() {
        // Turns on the master switch checked throughout this class.
        strategyEnabled = true;
    }

    /**
     * Reloads storage stats on every call and returns only their appBytes field.
     */
    public static long getLruCleanSize() {
        return FileMetricsUtil.loadAppStorageStats(AppContextHolder.context, false).appBytes;
    }

    /**
     * Returns the cacheBytes field of freshly loaded stats; getOneTouchCleanSize adds it to the
     * container directory sizes.
     */
    public static long getMapCacheSize() {
        return FileMetricsUtil.loadAppStorageStats(AppContextHolder.context, false).cacheBytes;
    }

    /**
     * Updates the in-memory cache before persisting, so readers in this process see the new value
     * at once.
     */
    public static void setAutoCleanEnabled(boolean enabled) {
        autoCleanEnableCache = enabled;
        CIPStorageCenter.instance(AppContextHolder.context, "mtplatform_cipsMetrics")
                .setBoolean(AUTO_CLEAN_ENABLE_KEY, enabled);
    }

    /**
     * Loaded once from storage with a default of false; after that, only setAutoCleanEnabled
     * changes it.
     */
    public static boolean isAutoCleanEnabled() {
        if (autoCleanEnableCache == null) {
            autoCleanEnableCache = CIPStorageCenter.instance(AppContextHolder.context, "mtplatform_cipsMetrics")
                    .getBoolean(AUTO_CLEAN_ENABLE_KEY, false);
        }
        return autoCleanEnableCache;
    }

    /**
     * Returns at most one entry, mapping the last clean date to the bytes accumulated on it, or an
     * empty map if nothing was recorded.
     */
    public static Map<String, Long> getLastCleanInfo() {
        CIPStorageCenter storageCenter = CIPStorageCenter.instance(AppContextHolder.context, "mtplatform_cipsMetrics");
        String date = storageCenter.getString(LAST_CLEAN_DATE_KEY, "");
        Map<String, Long> infoMap = new HashMap<>();
        if (TextUtils.isEmpty(date)) return infoMap;
        infoMap.put(date, storageCenter.getLong(LAST_CLEAN_SIZE_KEY, 0));
        return infoMap;
    }

    /**
     * Synchronized so two reports for the same date cannot both read the old total: after 5 MB and
     * then 3 MB on one date the stored size is 8 MB, while a new date resets it to 3 MB.
     */
    public static synchronized void recordCleanSize(String curDate, long cleanSize) {
        // Sizes are recorded only while auto-clean is on, and zero or negative sizes are ignored.
        if (!isAutoCleanEnabled()) return;
        if (cleanSize <= 0) return;
        CIPStorageCenter storageCenter = CIPStorageCenter.instance(AppContextHolder.context, "mtplatform_cipsMetrics");
        String lastCleanDate = storageCenter.getString(LAST_CLEAN_DATE_KEY, "");
        if (TextUtils.equals(lastCleanDate, curDate)) {
            storageCenter.setLong(LAST_CLEAN_SIZE_KEY,
                    storageCenter.getLong(LAST_CLEAN_SIZE_KEY, 0) + cleanSize);
        } else {
            storageCenter.setString(LAST_CLEAN_DATE_KEY, curDate);
            storageCenter.setLong(LAST_CLEAN_SIZE_KEY, cleanSize);
        }
    }

    /**
     * 判断是否禁止文件预下载
     */
    public static boolean shouldDisablePredownload(final int containerId, String businessId) {
        // With the master switch off, downloads are never blocked.
        if (!strategyEnabled) {
            XLog.i(TAG, "disablePredownload 存储治理总开关关闭，不控制预下载");
            return false;
        }

        CleanContext.FrequencyLimit limitConfig = null;
        Map<String, CleanContext.FrequencyLimit> configMap = AppContextHolder.config.getPredownloadConfigs();
        // The per-container config, keyed by containerId as a string, is kept for the rate-limit
        // step at the end; a whitelisted business in an enabled config skips every later rule.
        if (configMap != null && configMap.size() >0) {
            String key = String.valueOf(containerId);
            limitConfig = configMap.get(key);
            if (limitConfig != null && limitConfig.enable) {
                if (limitConfig.whiteList.contains(businessId)) {
                    // 命中白名单的业务，不拦截
                    return false;
                }
            }
        }

        // 开启自动清理功能都不允许预下载
        if (isAutoCleanEnabled()) {
            XLog.i(TAG, "disablePredownload 用户开启自动清理不做预下载:", businessId);
            return true;
        }

        if (isLowFreqAndStorageType() || isLowFreqAndStorageTrans()) {
            XLog.i(TAG, "disablePredownload 低频低存储用户不做预下载:", businessId);
            return true;
        }

        if (isLowStorageUser()){
            // 低存储用户禁用预下载
            XLog.i(TAG, "disablePredownload 低存储用户不做预下载:", businessId);
            return true;
        }

        // The cooling state is computed once per process and reused; a one-touch clean later in
        // the same process is covered by cleanState instead.
        if (coolingActive == null) {
            // 计算一键清理后的冷却期
            Integer coolingTimeInterval = AppContextHolder.config.getStrategy(COOLING_STRATEGY_NAME, DEFAULT_COOLING_DAYS);
            if (coolingTimeInterval == null) {
                coolingTimeInterval = DEFAULT_COOLING_DAYS;
            }
            CIPStorageCenter storageCenter = CIPStorageCenter.instance(AppContextHolder.context, "mtplatform_cipsMetrics");
            long cipsMTime = storageCenter.getLong(USER_CLEAN_TIMESTAMP_KEY, 0L);
            // Example: with the default 30 days the window is 2,592,000,000 ms; if no clean was
            // ever saved the stored time is 0, the difference is huge, and cooling is off.
            coolingActive = (System.currentTimeMillis() - cipsMTime) < coolingTimeInterval * ONE_DAY_MILLIS;
            if (coolingActive) {
                XLog.i(TAG, "disablePredownload 用户主动一键清理时间：", cipsMTime);
            }
        }
        // cleanState equals 999 only after onActiveCleanTriggered and until a later clean report
        // sets it to 4.
        if (cleanState == CLEAN_TRIGGER_MANUAL_DONE || coolingActive) {
            // 主动清理后或者冷却时间内不做预下载
            XLog.i(TAG, "disablePredownload 用户主动一键清理不做预下载:",businessId, coolingActive);
            return true;
        }
        // limitConfig may be null when no config exists for this container; a true return from
        // shouldPreDownload is treated as a block here.
        boolean limited = PreDownloadStrategy.InstanceHolder.INSTANCE.shouldPreDownload(limitConfig, businessId);
        if (limited) {
            XLog.i(TAG, "disablePredownload 命中预下载限频策略，不做预下载:", businessId);
        }
        return limited;
    }

    /**
     * Both overloads reduce to a string key, so 1 and "1" take the same path.
     */
    public static void handleCleanRequest(final int businessType, final CleanRequest request) {
        dispatchCleanRequest(String.valueOf(businessType), request);
    }

    public static void handleCleanRequest(@CIPSFramework final String businessKey, final CleanRequest request) {
        dispatchCleanRequest(businessKey, request);
    }

    /**
     * Every overload ends in getLruConfigInternal; the ones without a context pass null.
     */
    public static LruConfig getLruConfig(String businessKey) {
        return getLruConfigInternal(businessKey, null);
    }

    public static LruConfig getLruConfig(int businessType) {
        return getLruConfig(businessType, null);
    }

    public static LruConfig getLruConfig(int businessType, Context context) {
        return getLruConfigInternal(String.valueOf(businessType), context);
    }

    private static LruConfig getLruConfig(String businessKey, Context context) {
        return getLruConfigInternal(businessKey, context);
    }

    /**
     * Returns DEFAULT_CONFIG while the master switch is off, then an enabled remote config for the
     * exact key, and otherwise the local table.
     */
    private static LruConfig getLruConfigInternal(String businessKey, Context context) {
        if (!strategyEnabled) {
            // 策略关闭状态
            if (TextUtils.isEmpty(lastLruBusiness)) {
                // 降低日志频率
                XLog.i(TAG, "getLRUConfig 存储治理总开关未开启，返回默认最大配置");
            }
            lastLruBusiness = businessKey;
            return LruConfig.LruConfigs.DEFAULT_CONFIG;
        }

        // 远程配置优先
        Map<String, CleanContext.DioConfig> remoteConfig = AppContextHolder.config.getBusinessLruConfigs();
        if (remoteConfig != null) {
            // Remote lookup uses the key exactly as given, unlike the local table, which
            // lowercases it.
            CleanContext.DioConfig bundleConfig = remoteConfig.get(businessKey);
            if (bundleConfig != null && bundleConfig.enabled) {
                return selectBusinessLruConfig(businessKey, bundleConfig);
            }
        }
        // 远程没有对应配置, 使用本地
        boolean isLowFreqAndStorage = isLowFreqAndStorageType() || isLowFreqAndStorageTrans() || isLowStorageUser() || isAutoCleanEnabled();
        return getDefaultLruConfig(businessKey, isLowFreqAndStorage);
    }

    /**
     * With the user-type switch off this defers to selectLruConfig; with it on, it maps the
     * five-way user type straight to the matching DioConfig field, which may itself be null.
     */
    public static LruConfig getLruConfigByUserType(CleanContext.DioConfig bundleConfig, String businessId) {
        if (userTypeEnableCache == null) {
            userTypeEnableCache = AppContextHolder.config.getStrategy("userTypeEnable", false);
        }
        // Shares userTypeEnableCache with getUserType, so the switch is read from remote config at
        // most once per process.
        if (!userTypeEnableCache) {
            XLog.i(TAG, "getLRUConfigByUserType userTypeEnable开关未开，走原本的逻辑");
            return selectLruConfig(bundleConfig);
        }

        // A null or disabled bundle gives null, not a default, so callers must handle null.
        if (bundleConfig == null || !bundleConfig.enabled) return null;

        switch (getUserStorageType()) {
            case LOW_FREQ_LOW_STORAGE_USER_TYPE:
                XLog.i(TAG, "getLRUConfigByUserType dio清理业务:" , businessId , "低频低存储用户配置:" , bundleConfig.lowFreqLowStorage);
                return bundleConfig.lowFreqLowStorage;
            case LOW_FREQ_USER_TYPE:
                XLog.i(TAG, "getLRUConfigByUserType dio清理业务:" , businessId , "低频用户配置:", bundleConfig.lowFreq);
                return bundleConfig.lowFreq;
            case MID_FREQ_USER_TYPE:
                XLog.i(TAG, "getLRUConfigByUserType dio清理业务:" , businessId , "中频用户配置:", bundleConfig.midFreq);
                return bundleConfig.midFreq;
            case HIGH_FREQ_USER_TYPE:
                XLog.i(TAG, "getLRUConfigByUserType dio清理业务:" , businessId , "高频用户配置:", bundleConfig.highFreq);
                return bundleConfig.highFreq;
            default:
                XLog.i(TAG, "getLRUConfigByUserType dio清理业务:" , businessId , "正常用户配置:", bundleConfig.normal);
                return bundleConfig.normal;
        }
    }

    /**
     * Returns null for a null or disabled bundle; otherwise it makes a binary choice between
     * lowFreqLowStorage and normal using the same four conditions as getLruConfigInternal.
     */
    public static LruConfig selectLruConfig(CleanContext.DioConfig bundleConfig) {
        if (bundleConfig == null || !bundleConfig.enabled) return null;
        boolean isLowFrequencyStorage = isLowFreqAndStorageType() || isLowFreqAndStorageTrans()
                || isLowStorageUser() || isAutoCleanEnabled();
        return isLowFrequencyStorage ? bundleConfig.lowFreqLowStorage : bundleConfig.normal;
    }

    /**
     * Uses the local table and logs that the fallback config was used.
     */
    private static LruConfig getDefaultLruConfig(String businessId, boolean isLowFrequencyStorage) {
        LruConfig localConfig = LruConfig.LruConfigs.forBusiness(businessId, isLowFrequencyStorage);
        logLruConfig(businessId, "命中兜底配置", localConfig);
        return localConfig;
    }

    /**
     * The low branch takes only lowFreqLowStorage; if that is null, downToNormal stays false, so
     * normal is skipped and the local low config is used.
     */
    public static LruConfig selectBusinessLruConfig(String businessId, CleanContext.DioConfig config) {
        // 业务自定义用户类型 lru 配置
        boolean isLowFrequencyStorage = isLowFreqAndStorageType() || isLowFreqAndStorageTrans()
                || isLowStorageUser() || isAutoCleanEnabled();

        boolean downToNormal = false;
        String describe = "";
        LruConfig config1 = null;

        if (isLowFrequencyStorage) {
            // 低频低存储用户
            if (config.lowFreqLowStorage != null) {
                config1 = config.lowFreqLowStorage;
                describe = "低频低存储用户LRU配置";
            }
        } else {
            // 根据业务区分（DIO 容器可以按照用户频率区分）
            if ("1".equals(businessId)
                    || "mrn".equals(businessId)
                    || "3".equals(businessId)
                    || "msc".equals(businessId)
                    || "mscsdk".equals(businessId)) {
                // Type 1 cannot appear here because the low branch caught it, so the default case
                // covers type 0.
                int userStorageType = getUserStorageType();
                switch (userStorageType) {
                    case LOW_FREQ_USER_TYPE:
                        if (config.lowFreq != null) {
                            config1 = config.lowFreq;
                            describe = "低频用户LRU配置";
                        } else {
                            downToNormal = true;
                        }
                        break;
                    case MID_FREQ_USER_TYPE:
                        if (config.midFreq != null) {
                            config1 = config.midFreq;
                            describe = "中频用户LRU配置";
                        } else {
                            downToNormal = true;
                        }
                        break;
                    case HIGH_FREQ_USER_TYPE:
                        if (config.highFreq != null) {
                            config1 = config.highFreq;
                            describe = "高频用户LRU配置";
                        } else {
                            downToNormal = true;
                        }
                        break;
                    default:
                        downToNormal = true;
                }
            } else {
                downToNormal = true;
            }
        }
        // Example: "msc" with a mid-frequency user and a null midFreq falls to normal; if normal
        // is also null, the local MSC_NORMAL_CONFIG (80, 0) is returned.
        if (downToNormal && config.normal != null) {
            config1 = config.normal;
            describe = "正常用户LRU配置";
        }

        if (config1 != null) {
            logLruConfig(businessId, describe, config1);
            return config1;
        }
        return getDefaultLruConfig(businessId, isLowFrequencyStorage);
    }

    /**
     * Skips logging when the key matches the last logged one, so A, A, B logs twice, and A, B, A
     * logs three times.
     */
    private static void logLruConfig(String businessId, String describe, LruConfig localConfig) {
        if (TextUtils.equals(businessId, lastLruBusiness)) return;
        lastLruBusiness = businessId;
        XLog.i(TAG, "getLRUConfig 业务:", businessId, describe, localConfig);
    }

    /**
     * Non-positive ids and null handlers are ignored; a second registration for the same id
     * replaces the first.
     */
    public static void registerCleanHandler(int benchmarkId, CleanHandler handler) {
        if (benchmarkId <= 0 || handler == null) return;
        CLEAN_HANDLERS.put(String.valueOf(benchmarkId), handler);
    }

    /**
     * Ignores empty keys and null handlers, and replaces any handler already stored under the key.
     */
    private static void registerCleanHandler(@CIPSFramework String businessKey, CleanHandler handler) {
        if (TextUtils.isEmpty(businessKey) || handler == null) return;
        CLEAN_HANDLERS.put(businessKey, handler);
    }

    /**
     * Runs the handler synchronously on the caller's thread; nothing happens unless a handler is
     * registered for the key.
     */
    public static void triggerActiveClean(final String businessId, final String action, final List<String> whitelist) {
        CleanHandler cleanHandler = CLEAN_HANDLERS.get(businessId);
        if (cleanHandler != null) {
            if (TextUtils.equals(action, "idleTask")) {
                if (TextUtils.equals(String.valueOf(1), businessId)) {
                    FileMetricsUtil.AppStorageStats stats = FileMetricsUtil.loadAppStorageStats(AppContextHolder.context, false);
                    // For business "1" on an "idleTask" run, no clean happens while app data is
                    // under 1.1 GB (about 1,181,116,006 bytes).
                    if (stats.dataBytes < 1.1 * ONE_GB) {
                        // 数据小于 1.1GB 不用清理
                        return;
                    }
                }
            }
            // Uses the same selection as getLruConfig, so with the master switch off the handler
            // receives DEFAULT_CONFIG.
            final LruConfig config = getLruConfigInternal(businessId, null);
            // The merge applies only to business "1" and only when both lists are non-null; it
            // writes into the returned config object itself, not a copy.
            if (whitelist != null && config != null && config.whitelist != null &&
                    TextUtils.equals(String.valueOf(1), businessId)) {
                // dio 容器，合并传入的白名单
                Set<String> whitelistSet = new HashSet<>(config.whitelist);
                whitelistSet.addAll(whitelist);
                config.whitelist = new ArrayList<>(whitelistSet);
            }
            CleanResult result = cleanHandler.clean(config);
            if (result == null) return;
            if (result.extras == null) {
                result.extras = new HashMap<>();
            }
            // Tags the result with its trigger, for example "activeLRUClean_overSize" from
            // cleanIfOverSize.
            result.extras.put("cips_source", "activeLRUClean_" + action);
            reportCleanResult(businessId, result);
        }
    }

    /**
     * The int overload passes fromInternal true and the string overload false; the rest of the
     * path is the same.
     */
    public static void reportCleanResult(final int businessType, final CleanResult result) {
        reportCleanResultInternal(String.valueOf(businessType), result, true);
    }

    public static void reportCleanResult(@CIPSFramework final String businessKey, final CleanResult result) {
        reportCleanResultInternal(businessKey, result, false);
    }

    private static void reportCleanResultInternal(@CIPSFramework final String businessKey, final CleanResult result,
                                                  boolean fromInternal) {
        // These checks and the cleanState write run on the caller's thread; only building and
        // sending events happens on the executor.
        if (!strategyEnabled || result == null || !AppContextHolder.config.isLruCleanReportEnabled()) return;
        AppContextHolder.taskExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (result.removedFiles != null && !result.removedFiles.isEmpty()) {
                    JSONObject itemSizes = new JSONObject();
                    long totalSize = 0;
                    // Only files with a positive size are counted and keyed; two files with the
                    // same name and version add to the total, but the later one replaces the
                    // earlier in itemSizes.
                    for (CleanedFile file : result.removedFiles) {
                        if (file.size > 0) {
                            totalSize += file.size;
                            try {
                                // Passing -1 and null leaves the key as name_version, for example
                                // "a_2".
                                itemSizes.put(buildCacheKey(file.name, file.version, -1, null),
                                        file.size);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put(FRAMEWORK_KEY, businessKey);
                    params.put(CLEAN_STRATEGY_KEY, CLEAN_STATE_DONE);
                    params.put(AB_TEST_KEY, getAbTestKey(businessKey));
                    if (result.extras != null) {
                        params.put("extra", result.extras);
                    }
                    AppContextHolder.reportEventFull(CLEAN_LRU_SOURCE, "", totalSize, params, false,
                            "m2", itemSizes.toString());
                    // Successful sizes also feed the daily total, which recordCleanSize stores
                    // only while auto-clean is on.
                    recordCleanSize(TimeUtil.currentSysDate(), totalSize);
                }
                // The failure event has the same shape but carries no extras, and its keys include
                // the error code and message.
                if (result.failedFiles != null && !result.failedFiles.isEmpty()) {
                    long totalSize = 0;
                    JSONObject itemSizes = new JSONObject();
                    for (CleanedFile file : result.failedFiles) {
                        if (file.size > 0) {
                            totalSize += file.size;
                            try {
                                itemSizes.put(buildCacheKey(file.name, file.version, file.errorCode,
                                                file.errorMessage),
                                        file.size);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    Map<String, Object> params = new HashMap<>();
                    params.put(FRAMEWORK_KEY, businessKey);
                    params.put(CLEAN_STRATEGY_KEY, CLEAN_STATE_DONE);
                    params.put(AB_TEST_KEY, getAbTestKey(businessKey));
                    AppContextHolder.reportEventFull(CLEAN_LRU_FAILED_SOURCE, "", totalSize, params, false,
                            "m2", itemSizes.toString());
                }
            }
        });
        // Set immediately, before the posted report runs, and it replaces a 999 left by a
        // one-touch clean.
        cleanState = CLEAN_STATE_DONE;
    }

    /**
     * Empty parts are skipped and each non-name part is prefixed with "_": ("a", "2", 3, "io")
     * gives "a_2_3_io", and an empty name with version "2" gives "_2".
     */
    public static String buildCacheKey(
            String name,
            String version,
            int errorCode,
            String errorMessage) {
        final StringBuilder key = new StringBuilder();
        if (!TextUtils.isEmpty(name)) key.append(name);
        if (!TextUtils.isEmpty(version)) key.append("_").append(version);
        if (errorCode > 0) key.append("_").append(errorCode);
        if (!TextUtils.isEmpty(errorMessage)) key.append("_").append(errorMessage);
        return key.toString();
    }

    /**
     * Builds keys in exactly the same format as buildCacheKey.
     */
    private static String buildCacheKeyUnchecked(
            String name,
            String version,
            int errorCode,
            String errorMessage) {
        final StringBuilder key = new StringBuilder();
        if (!TextUtils.isEmpty(name)) key.append(name);
        if (!TextUtils.isEmpty(version)) key.append("_").append(version);
        if (errorCode > 0) key.append("_").append(errorCode);
        if (!TextUtils.isEmpty(errorMessage)) key.append("_").append(errorMessage);
        return key.toString();
    }

    /**
     * Over-size accounting runs only for business "1"; the download report is separate and depends
     * only on its own remote switch.
     */
    private static void dispatchCleanRequest(@CIPSFramework final String businessKey, final CleanRequest request) {
        if (!strategyEnabled || request == null) return;
        if (TextUtils.equals(String.valueOf(1), businessKey)) {
            cleanIfOverSize(businessKey, request);
        }
        if (!AppContextHolder.config.isFileDownloadReportEnabled()) return;
        reportDownloadCleanRequest(businessKey, request);
    }

    /**
     * All the work runs on the task executor, so a caller's request must not be changed after it
     * is passed in.
     */
    private static void cleanIfOverSize(@CIPSFramework final String businessKey, final CleanRequest request) {
        AppContextHolder.taskExecutor.post(new Runnable() {
            @Override
            public void run() {
                // 下载量超出远程配置的大小时主动清理
                JSONObject activeCleanConfig = AppContextHolder.config.getStrategy("overSizeActiveLRUConfig", new JSONObject());
                if (activeCleanConfig == null || activeCleanConfig.length() <= 0) return;
                boolean enable = activeCleanConfig.optBoolean("enable", false);
                if (!enable) return;
                // The threshold is in MB with a floor of 50: a configured 30 becomes 50, while 80
                // stays 80.
                int overSize = activeCleanConfig.optInt("size", 50);
                overSize = Math.max(overSize, 50);
                List<String> whitelist = CipsMetricsUtils.toStringList(activeCleanConfig.optJSONArray("whitelist"));
                if (request.files == null || request.files.isEmpty()) return;
                // Only positive file sizes are added to the shared counter, which keeps growing
                // across requests until a clean resets it.
                for (CleanFile file : request.files) {
                    if (file.size > 0) {
                        getDownloadSize().addAndGet(file.size);
                    }
                }
                long currentDownloadSize = getDownloadSize().get();
                // 当前大小超出指定大小，并且总大小超出清理阈值
                if (currentDownloadSize >= overSize * ONE_MB) {
                    double totalSize = FileMetricsUtil.loadAppStorageStats(AppContextHolder.context, false).dataBytes;
                    // The compare-and-set resets the counter only if no other download changed it
                    // since it was read; if it fails, or data is under 1.1 GB, the counter is kept
                    // and the next download checks again.
                    if (totalSize >= 1.1 * ONE_GB && getDownloadSize().compareAndSet(currentDownloadSize, 0)) {
                        triggerActiveClean(businessKey, "overSize", whitelist);
                        XLog.i(TAG, "activeLRUCleanIfOverSize 触发主动清理，currentDownloadSize:", currentDownloadSize,
                                "，totalSize:", totalSize);
                    }
                }
                XLog.i(TAG, "activeLRUCleanIfOverSize currentDownloadSize:", getDownloadSize().get());
            }
        });
    }

    /**
     * One file is reported with its name and version as parameters; several files are reported as
     * a name_version-to-size JSON with per-file clean results.
     */
    private static void reportDownloadCleanRequest(@CIPSFramework final String businessKey, final CleanRequest request) {
        AppContextHolder.taskExecutor.post(new Runnable() {
            @Override
            public void run() {
                if (request.files == null || request.files.isEmpty()) return;
                Map<String, Object> params = new HashMap<>();
                params.put(FRAMEWORK_KEY, businessKey);
                params.put(AB_TEST_KEY, getAbTestKey(businessKey));
                long totalAmount = 0;
                JSONObject itemSizes = null;
                if (request.files.size() == 1) {
                    CleanFile file = request.files.get(0);
                    // The single-file case adds the size even when it is zero or negative, unlike
                    // the multi-file loop.
                    totalAmount += file.size;
                    params.put("file_name", file.name);
                    params.put("file_version", file.version);
                    // MrnBundleCleaner is called only on API 26 and above, and only a non-empty
                    // return is added to the event.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        String postDownloadCleanType = MrnBundleCleaner.cleanBundleVersions(AppContextHolder.context, businessKey,
                                file.name, file.version);
                        if (!TextUtils.isEmpty(postDownloadCleanType)) {
                            params.put("postDownloadClean", postDownloadCleanType);
                        }
                    }
                } else {
                    itemSizes = new JSONObject();
                    JSONObject fileClean = new JSONObject();
                    for (CleanFile file : request.files) {
                        if (file.size > 0) {
                            totalAmount += file.size;
                            try {
                                itemSizes.put(buildCacheKey(file.name, file.version, -1, null),
                                        file.size);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                String postDownloadCleanType = MrnBundleCleaner.cleanBundleVersions(AppContextHolder.context,
                                        businessKey, file.name, file.version);
                                if (!TextUtils.isEmpty(postDownloadCleanType)) {
                                    try {
                                        fileClean.put(file.name, postDownloadCleanType);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                    // Always added in the multi-file case, so a request with no per-file results
                    // still sends "{}".
                    params.put("postDownloadClean", fileClean.toString());
                }
                // itemSizes stays null for a single file, so no item breakdown is sent then.
                AppContextHolder.reportEventFull(FILE_DOWNLOAD_SOURCE, "", totalAmount, params, false,
                        "m2", itemSizes == null ? null : itemSizes.toString());
            }
        });
    }

    public static AtomicLong getDownloadSize() {
        return downloadSize;
    }

    /**
     * Ignored while the master switch is off, so handlers registered before it turns on are lost;
     * the same id replaces an earlier handler.
     */
    public static void registerOneTouchCleanHandler(int benchmarkId, Callable<CleanResult> handler) {
        if (!strategyEnabled) return;
        getOneTouchCleanHandlers().put(benchmarkId, handler);
        XLog.i(TAG, "registerOneTouchCleanHandler:", benchmarkId);
    }

    /**
     * A null callback returns at once; otherwise the callback always fires, either synchronously
     * after a cache-only clean or later from the executor.
     */
    public static void onActiveCleanTriggered(final CleanCallback cleanCallback) {
        if (cleanCallback == null) {
            XLog.i(TAG, "onActiveCleanTriggered cleanCallback为空直接返回");
            return;
        }

        // 若关闭一键清理后则不再相关清理调度，仅触发 cache 目录清理
        if (!isCleanEnabledRemote()) {
            // Runs on the caller's thread and deletes the cache directories before the callback
            // receives the measured size.
            long cleanTotalSize = getTotalCacheSize();
            cleanCallback.onCleaned(cleanTotalSize);
            XLog.i(TAG, "onActiveCleanTriggered cleanTotalSize:", cleanTotalSize);
            return;
        }

        // Setting 999 and saving the timestamp before dispatch makes shouldDisablePredownload
        // block downloads right away in this process and through the cooling window in later ones.
        cleanState = CLEAN_TRIGGER_MANUAL_DONE;
        CIPStorageCenter storageCenter = CIPStorageCenter.instance(AppContextHolder.context, "mtplatform_cipsMetrics");
        storageCenter.setLong(USER_CLEAN_TIMESTAMP_KEY, System.currentTimeMillis());

        dispatchOneTouchCleanCallback(cleanCallback, cleanState);
    }

    /**
     * Runs every registered handler one after another on the executor, then the map clean and the
     * cache clean, and sends one combined event before invoking the callback.
     */
    private static void dispatchOneTouchCleanCallback(final CleanCallback cleanCallback, final int cleanState) {
        AppContextHolder.taskExecutor.post(new Runnable() {
            @Override
            public void run() {
                Map<String, Object> params = new HashMap<>();
                params.put(CLEAN_STRATEGY_KEY, cleanState);
                long totalSize = 0;
                JSONObject itemSizes = new JSONObject();
                for (Map.Entry<Integer, Callable<CleanResult>> entry : getOneTouchCleanHandlers().entrySet()) {
                    Integer key = entry.getKey();
                    // Overwritten on each iteration, but getBusinessKey always yields "default",
                    // so the value stays the same.
                    params.put(AB_TEST_KEY, getBusinessKey(key));
                    Callable<CleanResult> value = entry.getValue();
                    long cleanTotalSize = 0;
                    if (value != null) {
                        // Each handler is wrapped in its own catch, so one throwing handler, or a
                        // JSON put failure, skips only that entry and the loop continues.
                        try {
                            CleanResult result = value.call();
                            if (result != null && result.removedFiles != null) {
                                for (CleanedFile file : result.removedFiles) {
                                    // Unlike the LRU report, this sum does not filter out
                                    // non-positive sizes.
                                    cleanTotalSize += file.size;
                                }
                                long cleanFailedSize = 0;
                                if (result.failedFiles != null) {
                                    for (CleanedFile file : result.failedFiles) {
                                        cleanFailedSize += file.size;
                                    }
                                }
                                itemSizes.put(key + "_cleanSuccessSize", cleanTotalSize);
                                itemSizes.put(key + "_cleanFailedSize", cleanFailedSize);
                            } else {
                                XLog.i(TAG, "onCleanTriggered 业务:", key, "清理失败:", result == null ? "data为空" : "data.removedFiles为空");
                            }
                        } catch (Throwable e) {
                            XLog.i(TAG, "onCleanTriggered 业务:", key, "Error in callable call:", e);
                        }
                    } else {
                        XLog.i(TAG, "onCleanTriggered 业务:", key, "清理失败: callable为空");
                    }
                    // Only removed sizes count toward the total; for example, 30 MB removed and 2
                    // MB failed for id 1, plus 5 MB map and 10 MB cache, gives 45 MB.
                    totalSize += cleanTotalSize;
                    XLog.i(TAG, "onCleanTriggered 业务:", key, "totalSize:", cleanTotalSize);
                }
                long mapSize = MapCleanTask.oneTouchClean();
                totalSize += mapSize;
                // Deletes the internal and external cache directories and, when mounted, the
                // WebView databases, as part of the same clean.
                long cacheSize = getTotalCacheSize();
                totalSize += cacheSize;
                try {
                    itemSizes.put("map_cleanSuccessSize", mapSize);
                    itemSizes.put("cache", cacheSize);
                    XLog.i(TAG, "onCleanTriggered 业务: map totalSize:", mapSize, "，cache totalSize:", cacheSize);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                AppContextHolder.reportEventFull(ONE_TOUCH_CLEAN_SOURCE, "", totalSize, params, false,
                        "m2", itemSizes.toString());
                // Invoked on the executor thread, so UI callers must switch threads themselves.
                cleanCallback.onCleaned(totalSize);
            }
         });
    }
}
