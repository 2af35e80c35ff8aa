/*
 * Holds process-wide logging settings as static fields. The static initializer seeds them with
 * defaults, and a JSON config string overwrites them. registerHornConfig registers a change
 * callback with the IHorn instance from NVLinker under "logan-android-v2" and immediately applies
 * that key's cached value. Both the callback and the cached value go through applyConfig. Many
 * getters call registerHornConfig first, so registration also happens on first use when init was
 * never called. Per-process warning sizes and business whitelists are keyed by a process name from
 * the config and looked up by ProcessHelper.getProcessSuffix of the stored application context.
 */
package com.dianping.networklog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.dianping.networklog.util.DebugLog;
import com.dianping.networklog.util.ProcessHelper;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import dianping.com.nvlinker.NVLinker;
import dianping.com.nvlinker.stub.IHorn;
import dianping.com.nvlinker.stub.IHornCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class LoganConfig2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Also the fallback for warn_max_queue in applyConfig.
     */
    public static volatile int DEFAULT_MAX_QUEUE_SIZE;
    public static volatile long DEFAULT_FETCH_INTERVAL_MILLIS;
    public static volatile boolean fixFileUploadContentError;
    public static volatile boolean fixShardError;
    public static volatile boolean fixUploadFileNameError;
    @SuppressLint({"StaticFieldLeak"})
    public static Context appContext;
    /**
     * Set by the first applyConfig call that gets past parsing, including one given an empty or
     * "null" string. Once set, the group from warn_max_queue to enable_cache_log_queue_size is
     * never read from config again.
     */
    public static final AtomicBoolean configApplied;
    /**
     * Guards registration: it is true once a registration has started. It is reset to false only
     * when no IHorn instance is available, so a later call can retry.
     */
    public static final AtomicBoolean initialized;
    public static volatile boolean enableBackgroundFlush;
    public static volatile long fetchIntervalMillis;
    public static double loganVipReportRate;
    public static volatile int warnMaxQueue;
    public static volatile double warnInputWriteRate;
    public static volatile boolean enableCacheLogQueueSize;
    public static volatile boolean vipReportEnable;
    public static volatile boolean enableLogAggregation;
    public static volatile int maxAggregationLogLength;
    public static int vipReportTrafficPeriod;
    public static int vipReportWifiDelay;
    public static int vipReportWifiPeriod;
    /**
     * Maps a config processName to its BizLimit entries; filled only by parseBizWhitelist and read
     * by containsBiz.
     */
    public static volatile ConcurrentHashMap<String, List<BizLimit>> bizWhitelistByProcess;
    /**
     * Maps a config processName to its warnDayMaxLength; the presence of a key is what
     * isProcessConfigured checks.
     */
    public static volatile ConcurrentHashMap<String, Long> warnSizeByProcess;
    public static volatile long notifyInterval;
    public static volatile int notifyCacheLogQueueSize;
    public static volatile boolean enableNotifyOptimization;
    public static volatile boolean enableFeverStopWrite;

    /**
     * One whitelisted bizId for a process and its maxLimitCount, which is 0 when the config omits
     * it; containsBiz matches on bizId only.
     */
    public static class BizLimit {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String bizId;
        public int maxLimitCount;
    }

    static {
        Paladin.record(-5967671206582271111L);
        initialized = new AtomicBoolean(false);
        bizWhitelistByProcess = new ConcurrentHashMap<>();
        warnSizeByProcess = new ConcurrentHashMap<>();
        configApplied = new AtomicBoolean(false);
        DEFAULT_MAX_QUEUE_SIZE = 512;
        warnMaxQueue = DEFAULT_MAX_QUEUE_SIZE;
        warnInputWriteRate = 1.0d;
        // fixShardError is not assigned here, so it starts false, the same value applyConfig uses
        // when fix_shard_error is missing.
        fixFileUploadContentError = true;
        enableBackgroundFlush = true;
        fixUploadFileNameError = true;
        DEFAULT_FETCH_INTERVAL_MILLIS = 10000;
        fetchIntervalMillis = DEFAULT_FETCH_INTERVAL_MILLIS;
        vipReportEnable = false;
        vipReportWifiDelay = 60;
        vipReportTrafficPeriod = 7200;
        loganVipReportRate = 1.0d;
        vipReportWifiPeriod = 180;
        enableLogAggregation = false;
        maxAggregationLogLength = 15000;
        enableCacheLogQueueSize = false;
        enableNotifyOptimization = false;
        notifyInterval = 20;
        notifyCacheLogQueueSize = 10;
        enableFeverStopWrite = false;
    }

    public static void registerHornConfig() {
        try {
            // The plain get() skips the atomic update once registered, and compareAndSet lets only
            // one of several racing threads go on to register.
            if (!initialized.get() && initialized.compareAndSet(false, true)) {
                IHorn horn = NVLinker.getHorn();
                if (horn == null) {
                    DebugLog.log("LoganNewConfig", "horn is null.");
                    // Clearing the flag lets the next getter call try again once NVLinker has an
                    // IHorn.
                    initialized.set(false);
                    return;
                }
                horn.register("logan-android-v2", new IHornCallback() {
                    @Override
                    public final void onChanged(boolean z, String str) {
                        // Updates whose first argument is false are ignored, leaving the current
                        // settings in place.
                        if (z) {
                            LoganConfig2.onHornChanged(str);
                        }
                    }
                });
                // Applies the cached value at once, so settings do not wait for the first
                // callback. An empty cache is treated by applyConfig as applied with no changes.
                applyConfig(horn.accessCache("logan-android-v2"));
            }
        } catch (Throwable th) {
            // A throw after the flag was set leaves it set, so registration is not tried again in
            // this process.
            th.printStackTrace();
        }
    }

    public static void init(Context ctx) {
        // Nothing is stored or registered for a null context or one without an application
        // context. Storing the application context rather than ctx keeps the static field from
        // holding the caller's component.
        if (ctx != null && ctx.getApplicationContext() != null) {
            appContext = ctx.getApplicationContext();
            registerHornConfig();
        }
    }

    public static void onHornChanged(String config) {
        applyConfig(config);
    }

    private static void applyConfig(String config) {
        try {
            // An empty or "null" string still marks the config as applied, so the once-only group
            // below keeps its defaults even if a later non-empty config arrives.
            if (TextUtils.isEmpty(config) || "null".equals(config)) {
                configApplied.compareAndSet(false, true);
                return;
            }
            // Parsing comes before the compareAndSet, so a malformed string throws into the catch
            // with configApplied still false. A later valid config can then still fill the
            // once-only group.
            JSONObject json = new JSONObject(config);
            // Only the first successful call sets this group. For example, a cached warn_max_queue
            // of 100 followed by a callback carrying 200 leaves warnMaxQueue at 100.
            if (configApplied.compareAndSet(false, true)) {
                warnMaxQueue = json.optInt("warn_max_queue", DEFAULT_MAX_QUEUE_SIZE);
                parseBizWhitelist(json.optJSONArray("warn_bizid_whitelist"));
                fixFileUploadContentError = json.optBoolean("fix_file_upload_content_error", true);
                fixUploadFileNameError = json.optBoolean("fix_upload_file_name_error", true);
                vipReportEnable = json.optBoolean("vip_report_enable", false);
                vipReportWifiDelay = json.optInt("vip_report_wifi_delay", 60);
                vipReportTrafficPeriod = json.optInt("vip_report_traffic_period", 7200);
                vipReportWifiPeriod = json.optInt("vip_report_wifi_period", 180);
                enableCacheLogQueueSize = json.optBoolean("enable_cache_log_queue_size", false);
            }
            // These fields are rewritten on every call. A key missing from the new JSON resets its
            // field to the default shown, not to the previous value.
            warnInputWriteRate = json.optDouble("warn_input_write_rate", 1.0d);
            enableBackgroundFlush = json.optBoolean("enable_background_flush", true);
            fixShardError = json.optBoolean("fix_shard_error", false);
            fetchIntervalMillis = json.optLong("fetch_interval_millis", DEFAULT_FETCH_INTERVAL_MILLIS);
            loganVipReportRate = json.optDouble("logan_vip_report_rate", 1.0d);
            enableLogAggregation = json.optBoolean("enable_log_aggregation", false);
            maxAggregationLogLength = json.optInt("max_aggregation_log_length", 15000);
            enableNotifyOptimization = json.optBoolean("enable_notify_optimization", false);
            notifyInterval = json.optLong("notify_interval", 20L);
            notifyCacheLogQueueSize = json.optInt("notify_cache_log_queue_size", 10);
            enableFeverStopWrite = json.optBoolean("enable_fever_stop_write", false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Expects objects with processName, an optional warnDayMaxLength (default 31457280) and a
     * bizInfo array of objects with bizId and maxLimitCount. Entries that are not objects or lack
     * processName are skipped. A repeated processName overwrites its size and appends its bizInfo
     * entries to the list already stored.
     */
    private static void parseBizWhitelist(JSONArray array) {
        Object[] objArr = {array};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy.isSupport reports a dispatch for this method, the call goes to
        // PatchProxy.accessDispatch and the body below is skipped. The other methods that check
        // changeQuickRedirect open with the same guard.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "b9f703744bdcafb2093e3412d887bd73", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "b9f703744bdcafb2093e3412d887bd73");
        } else if (array != null && array.length() > 0) {
            for (int i = 0; i < array.length(); i++) {
                JSONObject tmpJSONOB = array.optJSONObject(i);
                if (tmpJSONOB != null) {
                    String processName = tmpJSONOB.optString("processName");
                    if (!TextUtils.isEmpty(processName)) {
                        long limitSize = tmpJSONOB.optLong("warnDayMaxLength", 31457280L);
                        warnSizeByProcess.put(processName, Long.valueOf(limitSize));
                        List<BizLimit> currentList = bizWhitelistByProcess.get(processName);
                        if (currentList == null) {
                            currentList = new ArrayList<>();
                        }
                        JSONArray bizArray = tmpJSONOB.optJSONArray("bizInfo");
                        if (bizArray != null && bizArray.length() > 0) {
                            for (int j = 0; j < bizArray.length(); j++) {
                                JSONObject bizJSONOB = bizArray.optJSONObject(j);
                                if (bizJSONOB != null) {
                                    String bizId = bizJSONOB.optString("bizId");
                                    int bizMaxLimitCount = bizJSONOB.optInt("maxLimitCount", 0);
                                    // Entries without a bizId are dropped, while their
                                    // maxLimitCount is ignored.
                                    if (!TextUtils.isEmpty(bizId)) {
                                        BizLimit bizLimit = new BizLimit();
                                        bizLimit.bizId = bizId;
                                        bizLimit.maxLimitCount = bizMaxLimitCount;
                                        currentList.add(bizLimit);
                                    }
                                }
                            }
                        }
                        // The process is stored even when bizInfo is missing or empty, which gives
                        // it an empty whitelist but still counts it as configured.
                        bizWhitelistByProcess.put(processName, currentList);
                    }
                }
            }
        }
    }

    /**
     * Returns 0 when the current process suffix is empty or has no warnDayMaxLength entry, which
     * includes the case where no whitelist config has been applied.
     */
    public static long getWarnDayMaxLength() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "269df4a625a8669e3f90c0d1311dcf3b", 6917529027641081856L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "269df4a625a8669e3f90c0d1311dcf3b")).longValue();
        }
        registerHornConfig();
        String pName = ProcessHelper.getProcessSuffix(appContext);
        if (TextUtils.isEmpty(pName)) {
            return 0;
        }
        Long warnDayMaxLength = warnSizeByProcess.get(pName);
        if (warnDayMaxLength == null) {
            return 0;
        }
        return warnDayMaxLength.longValue();
    }

    /**
     * One fifth of getWarnDayMaxLength using integer division: 31457280 gives 6291456, 4 gives 0,
     * and an unconfigured process gives 0.
     */
    public static long getWarnThreshold() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e06e7e0d4dfe547d1f8d85552ae0a654", 6917529027641081856L)) {
            return ((Long) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e06e7e0d4dfe547d1f8d85552ae0a654")).longValue();
        }
        return (getWarnDayMaxLength() / 5) * 1;
    }

    /**
     * Returns false for an empty bizId, when init has not stored a context, or when the process
     * suffix is empty. Otherwise it looks for an exact bizId match in the current process's
     * whitelist.
     */
    public static boolean isBizWhitelisted(String bizId) {
        Object[] objArr = {bizId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0af1b2c22d513c7f7b41b54b3118cd33", 6917529027641081856L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0af1b2c22d513c7f7b41b54b3118cd33")).booleanValue();
        }
        registerHornConfig();
        if (TextUtils.isEmpty(bizId) || appContext == null) {
            return false;
        }
        // Runs before the process lookup on every call that has a bizId and a context, whatever
        // the result.
        WarnLogManager.getInstance().init(appContext);
        String pName = ProcessHelper.getProcessSuffix(appContext);
        if (TextUtils.isEmpty(pName)) {
            return false;
        }
        return containsBiz(pName, bizId);
    }

    private static boolean containsBiz(@NonNull String pName, @NonNull String bizId) {
        List<BizLimit> lgs = bizWhitelistByProcess.get(pName);
        if (lgs == null) {
            return false;
        }
        // Linear, case-sensitive scan; maxLimitCount plays no part in the answer.
        for (BizLimit lg : lgs) {
            if (lg.bizId.equals(bizId)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isShardFixEnabled() {
        registerHornConfig();
        return fixShardError;
    }

    /**
     * False until init has stored a context.
     */
    public static boolean isCurrentProcessConfigured() {
        if (appContext == null) {
            return false;
        }
        return isProcessConfigured(appContext);
    }

    public static boolean isProcessConfigured(@NonNull Context ctx) {
        Object[] objArr = {ctx};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "784cc9aba2947b10fda633e7dd9001ca", 6917529027641081856L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "784cc9aba2947b10fda633e7dd9001ca")).booleanValue();
        }
        if (ctx == null) {
            return false;
        }
        // True when the config listed this process by name, even with no bizInfo entries.
        return warnSizeByProcess.containsKey(ProcessHelper.getProcessSuffix(ctx));
    }

    /**
     * Registers first, so the value comes from the cached config once an IHorn is available.
     */
    public static boolean isVipReportEnabled() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bc78512e9f6c2fc3bb5ce54a02cce6f1", 6917529027641081856L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bc78512e9f6c2fc3bb5ce54a02cce6f1")).booleanValue();
        }
        registerHornConfig();
        return vipReportEnable;
    }

    /**
     * This getter and the three after it do not call registerHornConfig. They return the static
     * defaults until registration has happened through init or another getter.
     */
    public static boolean isCacheLogQueueSizeEnabled() {
        return enableCacheLogQueueSize;
    }

    public static boolean isNotifyOptimizationEnabled() {
        return enableNotifyOptimization;
    }

    public static long getNotifyInterval() {
        return notifyInterval;
    }

    public static int getNotifyCacheLogQueueSize() {
        return notifyCacheLogQueueSize;
    }

    public static boolean isFeverStopWriteEnabled() {
        return enableFeverStopWrite;
    }
}
