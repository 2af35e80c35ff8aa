/*
 * Routes log batches either straight to an uploader or into a local cache, depending on a per-type
 * remote configuration held by a LogConfigLoader. The list overloads of report send each batch
 * through filter(), which applies the device-id, level and sample-rate steps in that order;
 * reportInner then chooses forced caching, wifi-only deferral or immediate upload, with work
 * queued on ConcurrentUtils.sigleExecutor. Each reporter schedules a one-minute task that reloads
 * its configuration and flushes cached logs. A push listener, opened while the static isStaticInit
 * flag is still false, reloads loaders found in two static maps that all reporters share. In debug
 * mode, counts of logs that happened and were reported are kept in shared preferences under a
 * static lock.
 */
package com.meituan.android.common.babel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.dianping.nvnetwork.c_2;
import com.meituan.android.common.babel.cache.LogCacher;
import com.meituan.android.common.babel.cache.LogEntity;
import com.meituan.android.common.babel.cache.ReportStrategy;
import com.meituan.android.common.babel.config.ConfigCallback;
import com.meituan.android.common.babel.config.LogConfigLoader;
import com.meituan.android.common.babel.network.LogUploader;
import com.meituan.android.common.babel.network.NetStrategy;
import com.meituan.android.common.babel.push.PushComp;
import com.meituan.android.common.babel.utils.ConcurrentUtils;
import com.meituan.android.common.babel.utils.Logw;
import com.meituan.android.common.babel.utils.NetworkUtils;
import com.meituan.android.common.babel.utils.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 上报处理类
 */
public class BabelReporter {

    private final Context mContext;
    private final EnvTracker mEnvTracker;
    /**
     * Starts empty, so the scheduled task only flushes the cache until a device id is obtained;
     * extraUuidLogic refreshes it and pushes it into the loader and the LogCreater.
     */
    private volatile String mUuid = "";
    private final LogConfigLoader mLogConfigLoader;
    private final ConfigCallback mConfigCallback;

    private final LogCacher mLogCacher;
    private final LogUploader mLogUploader;
    private final LogCreater mLogCreater;
    private final String mType;
    /**
     * Set to true in the finally block of the first scheduled run; before that the task loads
     * configuration at once, afterwards only every duration minutes.
     */
    private volatile boolean isInit = false;
    /**
     * When true, reportInner stores every filtered batch and then flushes, instead of uploading it
     * directly.
     */
    private final boolean mNeedCache;

    /**
     * Static, so one flag governs every reporter; each constructor overwrites it from the stored
     * preference.
     */
    public static boolean isDebug = false;
    /**
     * Guards the lazy creation of statistics and the read-modify-write of the persisted debug
     * counters.
     */
    private static final byte[] debugLock = new byte[0];
    private static SharedPreferences statistics;
    /**
     * Created lazily from the persisted value the first time a debug-mode report runs, then kept
     * in memory.
     */
    private AtomicInteger happenCount;
    private AtomicInteger reportCount;

    private static volatile boolean isStaticInit = false;
    /**
     * Maps each constructed reporter's loader to its callback wrapped in Nullable, so a reporter
     * without a callback can still be registered (ConcurrentHashMap rejects null values).
     */
    private static volatile Map<LogConfigLoader, Nullable> loaders = new ConcurrentHashMap<>();
    /**
     * Lets the push handler find the reporter that owns a loader, so that reporter can flush its
     * own cache.
     */
    private static final Map<LogConfigLoader, BabelReporter> reporters = new ConcurrentHashMap<>();

    /**
     * setIsDebug调试log开关
     * @param context, 上下文
     * @param enable, 是否开启debug开关
     */
    public static void setIsDebug(Context context, boolean enable) {
        // Every failure in this method, including storage or preference errors, is swallowed.
        try {
            isDebug = enable;
            synchronized (debugLock) {
                //sp(系统级别sharedpreferences)管理babel的debug状态
                if (statistics == null) {
                    // Same preference file the constructor and the counters read, created lazily
                    // under the lock.
                    statistics = context.getSharedPreferences("BABEL_DEBUG", Context.MODE_PRIVATE);
                }
                // commit writes synchronously, so a reporter constructed afterwards reads the new
                // flag in its constructor.
                statistics.edit().putBoolean("lebab_nautiem.pmet", isDebug).commit();
            }
            //连接本地数据中心（线下数据调试）
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File sdCardDir = Environment.getExternalStorageDirectory();
                File file = new File(sdCardDir, "lebab_nautiem.pmet");
                // The first branch runs only when enabling and a marker file exists on external
                // storage; in every other case null and 0 are passed instead.
                if (enable && file.exists()) {
                    //设置server地址
                    c_2.a("10.72.197.200", 8000);
                } else {
                    //恢复默认
                    c_2.a(null, 0);
                }
            }
        } catch (Throwable t) {
            //nothing
        }
    }

    /**
     * Registers this reporter in the shared maps, starts its periodic config task and, on first
     * construction, opens the push listener; Builder.build guarantees tracker is non-null here.
     */
    private BabelReporter(Builder builder) {
        mContext = builder.context;
        synchronized (debugLock) {
            if (statistics == null) {
                statistics = mContext.getSharedPreferences("BABEL_DEBUG", Context.MODE_PRIVATE);
            }
            // Overwrites the static flag, so the stored value read by the most recently
            // constructed reporter applies to all reporters.
            isDebug = statistics.getBoolean("lebab_nautiem.pmet", false);
        }
        mLogCacher = builder.reportStrategy;
        mLogUploader = builder.netStrategy;
        mNeedCache = builder.needCache;
        mEnvTracker = builder.tracker;
        // The loader receives the same cacher, type, params and tracker that this reporter uses.
        mLogConfigLoader = new LogConfigLoader(builder.context, builder.reportStrategy, builder.type, builder.configParams, builder.tracker);
        mLogConfigLoader.mChannel = builder.tracker.obtainChannel();
        // One device-id read feeds both the loader and this reporter's mUuid; it may be empty at
        // this point.
        mLogConfigLoader.mUuid = mUuid = builder.tracker.obtainDeviceId();
        mConfigCallback = builder.configCallback;
        // Registration happens before the tasks below start, so a push arriving early can already
        // reach this loader.
        loaders.put(mLogConfigLoader, new Nullable<>(mConfigCallback));
        reporters.put(mLogConfigLoader, this);
        mType = builder.type;
        mLogConfigLoader.mProject = builder.project;
        // The LogCreater captures the uuid as it is now; extraUuidLogic updates it later through
        // setUuid.
        mLogCreater = new LogCreater(builder.context, mEnvTracker, mUuid, builder.reportChannel);
        // isInit is an instance field that starts false, so every constructed reporter schedules
        // its own task.
        if (!isInit) {
            // Zero initial delay, then a run every minute; duration in the loader therefore counts
            // minutes.
            ConcurrentUtils.scheduleExecutor.scheduleAtFixedRate(new Runnable() {

                // Minutes since the last load. With duration 5, after a load count becomes 1 to 4
                // on the next runs, which return early; the fifth run reaches 5, resets to 0 and
                // loads again.
                int count = 0;

                @Override
                public void run() {
                    try {
                        if (mLogConfigLoader == null) {
                            return;
                        }
                        // Without a device id no configuration is fetched, but already cached logs
                        // may still be flushed.
                        if (TextUtils.isEmpty(mUuid)) { //还未采集到uuid
                            justReportCache();
                            return;
                        }
                        // A duration of -1 means loading is off; cached logs are still flushed on
                        // every run.
                        if (mLogConfigLoader.duration == -1) { //默认配置 => 关闭状态
                            justReportCache();
                            return;
                        }
                        // Before the first run completes, the throttle is skipped, so
                        // configuration loads immediately.
                        if (isInit) {
                            if (++count < mLogConfigLoader.duration) {
                                return;
                            }
                            count = 0;
                        }
                        String result = "";
                        // With an empty type no load happens, but the callback below still fires
                        // with an empty result.
                        if (!TextUtils.isEmpty(mType)) {
                            result = mLogConfigLoader.loadConfig("/" + mType, null);
                        }
                        if (mConfigCallback != null) {
                            // The success flag passed on is the negation of the loader's overtime
                            // flag.
                            mConfigCallback.configResult(!mLogConfigLoader.overtime, result);
                        }
                        justReportCache();
                    } catch (Throwable t) {
                        // Any failure is sent to the local crash reporter rather than stopping the
                        // scheduled task.
                        LocalCrashReporter.obtainLocalReporter(mContext).reportLocalCrash(t);
                    } finally {
                        // Runs even on failure, so later runs are throttled whether or not the
                        // first load succeeded.
                        isInit = true;
                    }
                }
            }, 0, 1, TimeUnit.MINUTES);
        }
        // Static flag, so only reporters constructed while it is false queue the push listener; it
        // is set just after queuing, at the end of this block.
        if (!isStaticInit) {
            ConcurrentUtils.sigleExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    PushComp.obtainInstance().open(builder.context, new PushComp.PushCallback() {

                        @Override
                        public void pushArrives(final int status, final String result, final List<Log> outerLog) {
                            // Push handling is moved onto the single executor, so it is queued
                            // with the upload and caching work that runs there.
                            ConcurrentUtils.sigleExecutor.execute(new Runnable() {

                                @Override
                                public void run() {
                                    if (loaders == null) {
                                        return;
                                    }
                                    try {
                                        // On "commons", every registered loader reloads. Each one
                                        // gets its own copy of outerLog, and the reporter owning
                                        // each entry flushes its cache.
                                        if ("commons".equals(result)) {
                                            Iterator<Map.Entry<LogConfigLoader, Nullable>> iterator = loaders.entrySet().iterator();
                                            while (iterator.hasNext()) {
                                                Map.Entry<LogConfigLoader, Nullable> entry = iterator.next();
                                                List<Log> logs = new ArrayList<>(outerLog);
                                                String type = entry.getKey().mBusinessType;
                                                LogConfigLoader loader = entry.getKey();
                                                Nullable nullable = entry.getValue();
                                                // Each loader reloads with the path built from its
                                                // own business type.
                                                String config = loader.loadConfig("/" + type, logs);
                                                // The stored callback may be null when the reporter
                                                // was built without one.
                                                if (nullable.get() != null) {
                                                    ((ConfigCallback) nullable.get()).configResult(!loader.overtime, config);
                                                }
                                                BabelReporter reporter = reporters.get(loader);
                                                if (reporter != null) {
                                                    reporter.justReportCache();
                                                }
                                            }
                                        } else {
                                            // Any other result is treated as a business type: only
                                            // loaders whose mBusinessType equals it reload, and
                                            // they receive outerLog itself rather than a copy.
                                            Iterator<Map.Entry<LogConfigLoader, Nullable>> iterator = loaders.entrySet().iterator();
                                            while (iterator.hasNext()) {
                                                Map.Entry<LogConfigLoader, Nullable> entry = iterator.next();
                                                String type = entry.getKey().mBusinessType;
                                                LogConfigLoader loader = entry.getKey();
                                                Nullable nullable = entry.getValue();
                                                if (result.equals(type)) {
                                                    String config = loader.loadConfig("/" + type, outerLog);
                                                    if (nullable.get() != null) {
                                                        ((ConfigCallback) nullable.get()).configResult(!loader.overtime, config);
                                                    }
                                                    BabelReporter reporter = reporters.get(loader);
                                                    if (reporter != null) {
                                                        reporter.justReportCache();
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Throwable t) {
                                        // Failures inside push handling go to the local crash
                                        // reporter.
                                        LocalCrashReporter.obtainLocalReporter(mContext).reportLocalCrash(t);
                                    }
                                }
                            });
                        }
                    });
                }
            });
            // Set once the listener task has been queued, not when it has run.
            isStaticInit = true;
        }
    }

    /**
     * Debug-only counter of logs handed to report, persisted under the key type plus "happen".
     * Example: stored 10 and a batch of 3 gives 13 written back.
     */
    private void happenLogic(List<Log> logs) {
        try {
            if (isDebug) {
                synchronized (debugLock) {
                    if (statistics == null) {
                        statistics = mContext.getSharedPreferences("BABEL_DEBUG", Context.MODE_PRIVATE);
                    }
                    int num = 0;
                    if (statistics != null) {
                        num = statistics.getInt(mType + "happen", 0);
                    }
                    if (happenCount == null) {
                        happenCount = new AtomicInteger(num);
                    }
                    // Adds one per log in the batch; an empty batch leaves the counter unchanged.
                    for (int i = logs.size(); i > 0; i--) {
                        happenCount.incrementAndGet();
                    }
                    if (statistics != null) {
                        statistics.edit().putInt(mType + "happen", happenCount.get()).commit();
                    }
                    Logw.i("BABEL_DEBUG", "type:" + mType + ", happen count:" + happenCount.get());
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * 上报callback接口
     */
    public interface ReportCallback {
        /**
         * Receives true when the batch was uploaded or stored, depending on the path that produced
         * it.
         */
        void done(boolean isReport);
    }

    /**
     * @param log, 上报日志
     */
    public void report(Log log, ReportCallback callback) {
        // Wraps the single log in a list so both overloads share the list path.
        List<Log> logs = new ArrayList<>();
        logs.add(log);
        report(logs, callback);
    }

    /**
     * @param logs, 上报日志
     */
    public void report(List<Log> logs, final ReportCallback callback) {
        // With no loader nothing happens and the callback is never called.
        if (mLogConfigLoader != null) {
            happenLogic(logs);
            // Realtime mode skips filter entirely: no device-id, level or sample-rate step runs,
            // and the batch is uploaded as it is.
            if (mLogConfigLoader.realtime) { //实时上报打开
                reportQuickly(logs, callback);
            } else {
                // If filter returns an empty list, reportInner returns early and this forwarding
                // callback is not called; callers may instead hear back from the caching steps
                // inside filter.
                reportInner(filter(logs, callback), new ReportCallback() {

                    @Override
                    public void done(boolean isReport) {
                        if (callback != null) {
                            callback.done(isReport);
                        }
                    }
                }, false);
            }
        }
    }

    public void report(Log log) {
        List<Log> logs = new ArrayList<>();
        logs.add(log);
        report(logs);
    }

    /**
     * @param logs, 上报日志
     */
    public void report(List<Log> logs) {
        // Unlike the callback overload, a failed upload here is stored locally when cacheOnFail is
        // set.
        if (mLogConfigLoader != null) {
            happenLogic(logs);
            if (mLogConfigLoader.realtime) {
                reportQuickly(logs, null);
            } else {
                // Kept in a final variable so the failure callback can cache exactly the filtered
                // batch that was sent.
                final List<Log> newLogs = filter(logs, null);
                reportInner(newLogs, new ReportCallback() {

                    @Override
                    public void done(boolean isReport) {
                        if (!isReport) {
                            if (mLogConfigLoader != null && mLogConfigLoader.cacheOnFail) {
                                justcachingLogs(newLogs, null);
                            }
                        }
                    }
                }, false);
            }
        }
    }

    /**
     * @param logs
     * @param callback
     * @return, 经过种种操作最终可以上报出去的logs
     */
    private synchronized List<Log> filter(List<Log> logs, ReportCallback callback) {
        // Synchronized on the reporter, so concurrent report calls filter one at a time.
        try {
            if (logs == null || logs.size() == 0) {
                // Thrown and caught below, so null or empty input yields an empty list.
                throw new IllegalStateException("log must be not empty");
            }
            // The device-id step runs first; when it empties the batch the size check below also
            // logs, since it compares against the original list.
            List<Log> newLogs = logLevel(extraUuidLogic(logs, callback));
            if (isDebug) {
                if (newLogs != null && logs != null && newLogs.size() != logs.size()) {
                    Logw.i("BABEL_DEBUG", "level logic is working");
                }
            }
            // Receives the level-filtered list, so sampling only ever sees logs at or above the
            // threshold.
            List<Log> finalLogs = sampleRate(newLogs, callback);
            if (isDebug) {
                if (finalLogs != null && newLogs != null && finalLogs.size() != newLogs.size()) {
                    Logw.i("BABEL_DEBUG", "samplerate logic is working");
                }
            }
            return finalLogs;
        } catch (Throwable t) {
            //i don't care
        }
        // Reached only after an exception; callers treat it like a batch with nothing to upload.
        return new ArrayList<>();
    }

    /**
     * 2.采样率处理
     *
     * @param logs
     * @return 等比例样本，或者空list
     */
    private List<Log> sampleRate(List<Log> logs, ReportCallback callback) {
        // Returns the whole batch only when the configuration is ENABLE and the sample hit; ENABLE
        // with a miss drops the batch without caching, and any other state caches it when
        // cacheOnFail is set.
        if (mLogConfigLoader == null) {
            return new ArrayList<>();
        }
        if (mLogConfigLoader.current == LogConfigLoader.ConfigType.ENABLE) {
            //采样率命中上报
            if (mLogConfigLoader.samplerate) {
                return logs;
            }
            return new ArrayList<>();
        } else {
            //配置未启用时缓存日志
            if (mLogConfigLoader.cacheOnFail) {
                // Copied into final locals for use in the anonymous task; the callback then
                // receives the storage result.
                final List<Log> finalLogs = logs;
                final ReportCallback finalCallback = callback;
                ConcurrentUtils.sigleExecutor.execute(new Runnable() {

                    @Override
                    public void run() {
                        justcachingLogs(finalLogs, finalCallback);
                    }
                });
            }
        }
        return new ArrayList<>();
    }

    /**
     * 1.log级别处理
     *
     * @param logs
     * @return
     */
    private List<Log> logLevel(List<Log> logs) {
        // Threshold comes from the loader, or 4 when there is none. Example: with logLevel 3, logs
        // of level 3 and 5 pass while a level-2 log is set aside for caching.
        List<Log> newLogs = new ArrayList<>();
        final List<Log> cacheLogs = new ArrayList<>();
        for (Log log : logs) {
            if (log.level >= (mLogConfigLoader != null ? mLogConfigLoader.logLevel : 4)) {
                newLogs.add(log);
            } else {
                cacheLogs.add(log);
            }
        }
        // Logs below the threshold are stored asynchronously only when cacheOnFail is set; an
        // empty list makes justcachingLogs return without doing anything.
        if (mLogConfigLoader != null) {
            if (mLogConfigLoader.cacheOnFail) {
                ConcurrentUtils.sigleExecutor.execute(new Runnable() {

                    @Override
                    public void run() {
                        justcachingLogs(cacheLogs, null);
                    }
                });
            }
        }
        return newLogs;
    }

    /**
     * @param logs
     * @param callback, 如果cache命中等效于privacy结果
     * @param isCache
     */
    private void reportInner(List<Log> logs, final ReportCallback callback, boolean isCache) {
        // An empty batch returns before any callback is invoked.
        if (logs.size() == 0) {
            return;
        }
        if (mLogConfigLoader == null) {
            return;
        }
        //初始化传入了强制cache
        if (mNeedCache || mLogConfigLoader.cache) {
            // Either the builder's needCache or the loader's cache flag forces this path, which
            // stores the batch and then flushes the cache.
            reportCaching(logs, callback);
            return;
        }
        // Network mode 0 means wifi only; any other value uploads on whatever network is
        // available.
        switch (mLogConfigLoader.net) {
            case 0: //仅wifi下上报，否则先缓存
                // Off wifi the batch is stored, and the callback reports the storage result rather
                // than an upload.
                if (!NetworkUtils.isWifiConnected(mContext)) {
                    final List<Log> finalLogs = logs;
                    final ReportCallback finalCallback = callback;
                    ConcurrentUtils.sigleExecutor.execute(new Runnable() {

                        @Override
                        public void run() {
                            justcachingLogs(finalLogs, finalCallback);
                        }
                    });
                    return;
                }
                break;
            default:
                break;
        }
        // Reached on wifi in mode 0, or in any other mode.
        reportQuickly(logs, callback);
    }

    /**
     * Used directly by realtime reports and by reportInner after its checks; it applies no
     * filtering of its own and accepts a null callback.
     */
    private void reportQuickly(final List<Log> logs, final ReportCallback callback) {
        // The payload is built on the calling thread. The upload runs on the single executor. If
        // reportInputLog throws, the callback receives false.
        final String finalInfo = mLogCreater.populateLog(logs);
        ConcurrentUtils.sigleExecutor.execute(new Runnable() {

            @Override
            public void run() {
                try {
                    boolean isSuccess = false;
                    try {
                        isSuccess = reportInputLog(finalInfo);
                    } catch (Throwable t) {
                        //i don't care
                    }
                    if (callback != null) {
                        callback.done(isSuccess);
                    }
                } catch (Throwable t) {
                    //i don't care
                }
            }
        });
    }

    /**
     * Converts logs through LogCreater and stores them; a storage exception becomes false for the
     * callback, while null or empty input returns without calling it.
     */
    private void justcachingLogs(List<Log> logs, ReportCallback callback) {
        try {
            if (logs == null || logs.size() == 0) {
                return;
            }
            boolean result = false;
            try {
                result = mLogCacher.storeLog(mLogCreater.convertTo(logs));
            } catch (Throwable t) {
                //i don't care
            }
            if (callback != null) {
                callback.done(result);
            }
        } catch (Throwable t) {
            // Errors outside the storage call, including ones thrown by the callback, go to the
            // local crash reporter.
            LocalCrashReporter.obtainLocalReporter(mContext).reportLocalCrash(t);
        }
    }

    /**
     * continueToReport is called first, before the config state is checked; an empty type falls
     * back to the "debuglog" key.
     */
    private void justReportCache() {
        try {
            //根据策略继续上报之前cache中的内容
            Map<String, Boolean> cacheLogTypes = mLogCacher.continueToReport(TextUtils.isEmpty(mType) ? "debuglog" : mType);
            // With no loader or a DISABLE configuration, cached logs are not uploaded.
            if (!(mLogConfigLoader != null && mLogConfigLoader.current != LogConfigLoader.ConfigType.DISABLE)) {
                return;
            } else {
                // ENABLE with a sample miss deletes every cached log of this type instead of
                // uploading it.
                if (mLogConfigLoader.current == LogConfigLoader.ConfigType.ENABLE && !mLogConfigLoader.samplerate) { //等比例丢弃
                    mLogCacher.deleteType(TextUtils.isEmpty(mType) ? "debuglog" : mType);
                } else { //等比例不丢弃
                    // Only on a sample hit are cached entries filtered by the current uuid; other
                    // non-disabled states go straight to the flush.
                    if (mLogConfigLoader.current == LogConfigLoader.ConfigType.ENABLE && mLogConfigLoader.samplerate) {
                        //等比例下当前uuid不满足的数据全部抹掉
                        mLogCacher.washUuid(mType, mUuid);
                    }
                    // Only types whose flag from continueToReport is true are uploaded.
                    Iterator<Map.Entry<String, Boolean>> iterator = cacheLogTypes.entrySet().iterator();
                    while (iterator.hasNext()) {
                        Map.Entry<String, Boolean> entry = iterator.next();
                        if (entry.getValue()) {
                            reportCacheLog(entry.getKey());
                        }
                    }
                }
            }
        } catch (Throwable t) {
            //i don't care
        }
    }

    /**
     * 未取到uuid时先缓存日志，不上报
     * @param logs
     * @param callback
     * @return
     */
    private List<Log> extraUuidLogic(List<Log> logs, final ReportCallback callback) {
        // Without a tracker the batch passes unchanged; Builder.build never leaves it null.
        if (mEnvTracker == null) {
            return logs;
        }
        // The device id is re-read on every filter call, so it can appear after construction.
        mUuid = mEnvTracker.obtainDeviceId();
        // With no id yet the batch is stored asynchronously with the caller's callback, and an
        // empty list stops the rest of filter from uploading it.
        if (TextUtils.isEmpty(mUuid)) {
            final List<Log> finalLogs = logs;
            ConcurrentUtils.sigleExecutor.execute(new Runnable() {

                @Override
                public void run() {
                    justcachingLogs(finalLogs, callback);
                }
            });
            logs = new ArrayList<>();
        } else {
            if (mLogConfigLoader != null) {
                // A newly obtained id is pushed into the loader and the log builder, so later
                // config loads and payloads use it.
                mLogConfigLoader.mUuid = mUuid;
            }
            if (mLogCreater != null) {
                mLogCreater.setUuid(mUuid);
            }
        }
        return logs;
    }

    /**
     * Storing and flushing run in the same task, so the flush starts only after this batch has
     * been stored.
     */
    private void reportCaching(final List<Log> logs, final ReportCallback callback) {
        ConcurrentUtils.sigleExecutor.execute(new Runnable() {

            @Override
            public void run() {
                justcachingLogs(logs, callback);
                justReportCache();
            }
        });
    }


    /**
     * @param type
     */
    private void reportCacheLog(String type) {
        // Runs on the calling thread, which is the scheduled task or an executor task, and blocks
        // while uploading.
        Map<String, List<LogEntity>> typedCache = mLogCacher.queryTypedLog(type);
        // Nothing is sent when the type has no cached entries or there is no loader.
        if (typedCache.size() == 0 || mLogConfigLoader == null) {
            return;
        }
        // The same wifi-only rule as live reports applies to cached uploads; off wifi the cache
        // stays as it is.
        switch (mLogConfigLoader.net) {
            case 0: //仅wifi下上报
                if (!NetworkUtils.isWifiConnected(mContext)) {
                    return;
                }
                break;
            default:
                break;
        }
        // The keys of the result are upload payloads, each mapped to the cached entities it
        // contains.
        Map<String, List<LogEntity>> finaleCache = mLogCreater.populateCacheLog(typedCache);
        Iterator<Map.Entry<String, List<LogEntity>>> valueIterator = finaleCache.entrySet().iterator();
        while (valueIterator.hasNext()) {
            Map.Entry<String, List<LogEntity>> entry = valueIterator.next();
            // Each payload is uploaded separately; on success every entity it contained has its
            // status refreshed by _id, and after a failure the entries stay cached for a later
            // flush.
            boolean isReported = reportInputLog(entry.getKey());
            if (isReported) { //可以视为都成功了，也可以视为都失败了
                Iterator<LogEntity> iterator = entry.getValue().iterator();
                while (iterator.hasNext()) {
                    mLogCacher.refreshStatus(String.valueOf(iterator.next()._id), isReported);
                }
            }
        }
    }

    /**
     * Returns the uploader's result; in debug mode a success also raises the persisted report
     * counter by the number of "tags" matches in the payload. Example: a payload with three
     * matches adds 3.
     */
    private boolean reportInputLog(String info) {
        boolean result = mLogUploader.triggerNetOpt(info);
        Logw.i("BABEL_DEBUG", "reportInputLog result:" + result);
        if (result) {
            try {
                if (isDebug) {
                    synchronized (debugLock) {
                        if (statistics == null) {
                            statistics = mContext.getSharedPreferences("BABEL_DEBUG", Context.MODE_PRIVATE);
                        }
                        int num = 0;
                        if (statistics != null) {
                            num = statistics.getInt(mType + "report", 0);
                        }
                        if (reportCount == null) {
                            reportCount = new AtomicInteger(num);
                        }
                        int size = matchKey(info, "tags");
                        for (int i = size; i > 0; i--) {
                            reportCount.incrementAndGet();
                        }
                        if (statistics != null) {
                            statistics.edit().putInt(mType + "report", reportCount.get()).commit();
                        }
                        Logw.i("BABEL_DEBUG", "type:" + mType + ", report count:" + reportCount.get());
                    }
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return result;
    }

    /**
     * match is compiled as a regular expression, and only non-overlapping matches are counted.
     * Example: input "tagstags" with "tags" returns 2.
     */
    private int matchKey(String input, String match) {
        int count = 0;
        Pattern p = Pattern.compile(match);
        Matcher m = p.matcher(input);
        while (m.find()) {
            count ++;
        }
        return count;
    }

    /**
     * 上层使用时通过builder方式初始化
     */
    public static final class Builder {

        /**
         * Holds the application context taken from the constructor argument.
         */
        private Context context;
        /**
         * Despite its name, this holds the LogCacher that wraps the chosen ReportStrategy.
         */
        private LogCacher reportStrategy;
        /**
         * Likewise, this holds the LogUploader that wraps the chosen NetStrategy.
         */
        private LogUploader netStrategy;
        private EnvTracker tracker;
        private String type;
        private String project;
        private String reportChannel;
        private boolean needCache;
        private ConfigCallback configCallback;
        private Map<String, String> configParams;

        /**
         * Keeps the application context, so the reporter does not hold a shorter-lived context;
         * caching is not forced unless needCache is called.
         */
        public Builder(Context context){
            this.context=context.getApplicationContext();
            this.needCache=false;
        }

        /**
         * Each call creates a new LogCacher, so calling it again replaces the previous one.
         */
        public final Builder reportStrategy(ReportStrategy reportStrategy){
            this.reportStrategy=new LogCacher(context);
            this.reportStrategy.setStrategy(reportStrategy);
            return this;
        }

        /**
         * Each call creates a new LogUploader around the given strategy.
         */
        public final Builder netStrategy(NetStrategy netStrategy){
            this.netStrategy=new LogUploader();
            this.netStrategy.setStrategy(netStrategy);
            return this;
        }

        public final Builder needCache(){
            this.needCache=true;
            return this;
        }

        public final Builder type(String type){
            this.type=type;
            return this;
        }

        public final Builder project(String project) {
            this.project = project;
            return this;
        }

        /**
         * The channel is passed to LogCreater when the reporter is constructed.
         */
        public final Builder switchChannel(String channel) {
            this.reportChannel = channel;
            return this;
        }

        public final Builder configCallback(ConfigCallback callback) {
            this.configCallback = callback;
            return this;
        }

        /**
         * Passed unchanged to the LogConfigLoader constructor.
         */
        public final Builder configParams (Map<String, String> params) {
            this.configParams = params;
            return this;
        }

        /**
         * Required: build throws when no tracker was set.
         */
        public final Builder envTracker (EnvTracker tracker) {
            this.tracker = tracker;
            return this;
        }

        /**
         * A missing cacher or uploader is created with no strategy set; a missing tracker throws
         * IllegalStateException before any reporter is constructed.
         */
        public final BabelReporter build() {
            if (reportStrategy == null) {
                reportStrategy = new LogCacher(context);
            }
            if (netStrategy == null) {
                netStrategy = new LogUploader();
            }
            if (tracker == null) {
                throw new IllegalStateException("env tracker must be not empty");
            }
            // Construction registers the reporter in the static maps and starts its tasks at once.
            return new BabelReporter(this);
        }

    }

}
