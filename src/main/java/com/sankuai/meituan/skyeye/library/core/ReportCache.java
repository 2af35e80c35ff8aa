/*
 * Buffers monitoring reports and sends them according to whether the app is in the foreground or
 * background. report builds a ReportData and queues saveReportData on the CacheWorkHandler
 * executor. That method puts the entry in memoryCache while in the foreground, or writes it to the
 * storage store while in the background. onBackground moves memory entries to disk. onForeground
 * runs uploadCachedData, which sends the memory entries and then the disk entries through
 * ReportDispatcher or Babel and removes them. lock guards memoryCache and storage across the
 * worker and callers, and isBackground is volatile because lifecycle callbacks write it while the
 * worker reads it.
 */
package com.sankuai.meituan.skyeye.library.core;

import android.app.Application;
import android.os.Process;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.cipstorage.at;
import com.meituan.android.cipstorage.StorageConfig;
import com.meituan.android.common.babel.Babel;
import com.meituan.android.common.kitefly.Log;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collection;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ReportCache extends com.meituan.android.aurora.AppForegroundCallbacks {
    public static final String CACHE_NAME = "skyeye_cached_data";
    public static final String CACHE_KEY = "skyeye_cache_key";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6425923779748276978L);
    }

    /**
     * Counts the entries handed to ReportDispatcher across all upload passes. This code never
     * resets it and only prints it in debug mode.
     */
    public static AtomicInteger reportCount;

    static {
        reportCount = new AtomicInteger();
    }

    /**
     * A HashSet, so entries that are equal by ReportData's equals and hashCode collapse into one.
     * Access only under lock.
     */
    public final Set<ReportDataParse.ReportData> memoryCache = new HashSet();
    public final CIPStorageCenter storage;
    public final Object lock = new Object();
    public volatile boolean isBackground = false;

    private ReportCache() {
        Application application = com.meituan.android.singleton.AppHolder.getApplication();
        this.storage = CIPStorageCenter.instance(application, CACHE_NAME, 2);
        // Lifecycle callbacks start only once the singleton has been built, which happens on the
        // first getInstance call. Foreground and background changes before that are not seen.
        application.registerActivityLifecycleCallbacks(this);
    }

    public static ReportCache getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Builds the report on the caller's thread, but the save runs on the worker. Its order
     * relative to onBackground's flush therefore follows the executor's queue order.
     */
    public final void report(String module, String pageName, String eventType, String message, Map<String, String> map, boolean isForeground, SkyeyeMonitorImpl.Config conf) {
        Object[] objArr = {module, pageName, eventType, message, map, Byte.valueOf(isForeground ? (byte) 1 : (byte) 0), conf};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a registered replacement, the call is dispatched to it and the
        // body below is skipped. The same check opens each method here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e54b77f450db80a7b0be3b33472a10f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e54b77f450db80a7b0be3b33472a10f0");
            return;
        }
        final ReportDataParse.ReportData reportData = ReportDataParse.buildReport(module, pageName, eventType, message, (Map) map, isForeground, DebugConfig.getBelong(), conf);
        // A null build result means nothing is queued and the report is dropped silently.
        if (reportData == null) {
            return;
        }
        CacheWorkHandler.getInstance().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                ReportCache.this.saveReportData(reportData);
            }
        });
    }

    /**
     * Reads isBackground under lock at run time, not when report was called. A save queued before
     * onBackground but run after it therefore goes straight to disk.
     */
    private void saveReportData(ReportDataParse.ReportData reportData) {
        Object[] objArr = {reportData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5ff8659bb8499e5daa79df049b453167", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5ff8659bb8499e5daa79df049b453167");
            return;
        }
        synchronized (this.lock) {
            // In the foreground, entries wait in memory until the next upload pass.
            if (!this.isBackground) {
                if (DebugConfig.DEBUG) {
                    System.out.println("Bussiness-Monitor:在前台，保存到内存");
                }
                this.memoryCache.add(reportData);
            } else {
                if (DebugConfig.DEBUG) {
                    System.out.println("Bussiness-Monitor:在后台，直接保存到磁盘");
                }
                saveToDisk(reportData);
            }
        }
    }

    private void uploadCachedData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "625528e3b1104eebe629defbec2e486e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "625528e3b1104eebe629defbec2e486e");
            return;
        }
        // Config is copied on the calling thread before posting. The pass below merges provider
        // data with this snapshot, not with the config current when the task runs.
        final SkyeyeMonitorImpl.Config config = new SkyeyeMonitorImpl.Config(DebugConfig.getConfig());
        CacheWorkHandler.getInstance().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                Map map;
                // 10 is Android's THREAD_PRIORITY_BACKGROUND. This code does not restore it
                // afterward, so the worker thread keeps the lowered priority.
                Process.setThreadPriority(10);
                try {
                    synchronized (ReportCache.this.lock) {
                        if (!ReportCache.this.memoryCache.isEmpty()) {
                            for (ReportDataParse.ReportData reportData : ReportCache.this.memoryCache) {
                                // origin 1 marks entries built by reportBabelData. Their babelJson
                                // is parsed back into a map and logged through Babel, which skips
                                // shouldFilter and reportCount.
                                if (reportData.origin == 1) {
                                    Map babelMap = (Map) new Gson().fromJson(reportData.babelJson, new TypeToken<Map<String, Object>>() {
                                    }.getType());
                                    Babel.logRT(new Log.Builder("路由降级事件监控").reportChannel("met_babel_android").tag("route_config_Event").optional(babelMap).build());
                                } else if (!ReportCache.this.shouldFilter(reportData)) {
                                    if (reportData.needReportProviderData) {
                                        ReportDataParse.mergeProviderData(reportData, config);
                                    }
                                    ReportCache.reportCount.addAndGet(1);
                                    if (reportData.normal) {
                                        ReportDispatcher.reportNormal(reportData);
                                    } else {
                                        ReportDispatcher.reportAbnormal(reportData);
                                    }
                                }
                            }
                        }
                        // Cleared under the pass's lock, so entries saved later are kept.
                        ReportCache.this.memoryCache.clear();
                    }
                    if (DebugConfig.DEBUG) {
                        System.out.println("Bussiness-Monitor:=========== " + ReportCache.reportCount.get());
                    }
                    synchronized (ReportCache.this.lock) {
                        // Only the snapshot is taken under lock. Sending happens outside it, so
                        // saves from other threads can proceed during the disk pass.
                        map = ReportCache.this.storage.getAll();
                    }
                    // No disk data: memory entries were already sent and cleared above.
                    if (map == null || map.size() <= 0) {
                        return;
                    }
                    for (String json : (Collection<String>) map.values()) {
                        // Each stored value is the JSON written by saveToDisk's converter, read
                        // back into a ReportData.
                        ReportDataParse.ReportData cachedReportData = new Gson().fromJson(json, ReportDataParse.ReportData.class);
                        // Same routing as the memory pass: Babel entries are logged, and the rest
                        // are filtered, merged, counted and dispatched.
                        if (cachedReportData.origin == 1) {
                            Map babelMap = (Map) new Gson().fromJson(cachedReportData.babelJson, new TypeToken<Map<String, Object>>() {
                            }.getType());
                            Babel.logRT(new Log.Builder("路由降级事件监控").reportChannel("met_babel_android").tag("route_config_Event").optional(babelMap).build());
                        } else if (!ReportCache.this.shouldFilter(cachedReportData)) {
                            if (cachedReportData.needReportProviderData) {
                                ReportDataParse.mergeProviderData(cachedReportData, config);
                            }
                            ReportCache.reportCount.addAndGet(1);
                            if (cachedReportData.normal) {
                                ReportDispatcher.reportNormal(cachedReportData);
                            } else {
                                ReportDispatcher.reportAbnormal(cachedReportData);
                            }
                        }
                    }
                    if (DebugConfig.DEBUG) {
                        System.out.println("Bussiness-Monitor:=========== " + ReportCache.reportCount.get());
                    }
                    // Only the disk entries read above are removed after a full pass.
                    synchronized (ReportCache.this.lock) {
                        for (Object key : map.keySet()) {
                            ReportCache.this.storage.remove((String) key);
                        }
                    }
                } catch (Throwable throwable) {
                    // On any failure both stores are cleared, unlike a full pass. Failed entries
                    // are dropped rather than retried.
                    synchronized (ReportCache.this.lock) {
                        ReportCache.this.memoryCache.clear();
                        ReportCache.this.storage.clearByDefaultConfig();
                    }
                }
            }
        });
    }

    // Returns true when the data must not be reported.
    private boolean shouldFilter(ReportDataParse.ReportData reportData) {
        Object[] objArr = {reportData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "602580246725b0f04280cee2260578f3", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "602580246725b0f04280cee2260578f3")).booleanValue();
        }
        // Reports from these four modules are never filtered, whatever the switches say.
        if (TextUtils.equals("image_download", reportData.module) || TextUtils.equals("network_request", reportData.module) || TextUtils.equals("data_convert", reportData.module) || TextUtils.equals("protocol_jump", reportData.module)) {
            return false;
        }
        // For example, a module whose own switch and the "other_business" switch are both off for
        // this page and normal flag is dropped (returns true) unless applyNetworkFilter returns
        // true. If either switch is on, it is kept.
        if (!(SwitchManager.getInstance().isEnabled("other_business", reportData.pageName, reportData.normal) || SwitchManager.getInstance().isEnabled(reportData.module, reportData.pageName, reportData.normal))) {
            if (ReportDataParse.applyNetworkFilter(reportData)) {
                return false;
            }
            return true;
        }
        return false;
    }

    /**
     * Lazy holder, like CacheWorkHandler's. Loading this class runs the constructor, which opens
     * storage and registers the lifecycle callbacks.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static ReportCache INSTANCE = new ReportCache();

        public InstanceHolder() {
        }
    }

    /**
     * Wraps the map as an origin-1 entry holding its JSON. Unlike report, it calls saveReportData
     * directly on the caller's thread, taking lock there. The entry is sent only on the next
     * upload pass.
     */
    public final void reportBabelData(Map map) {
        Object[] objArr = {map};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "609ba0591d66520298f2a6635ecf3f47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "609ba0591d66520298f2a6635ecf3f47");
            return;
        }
        ReportDataParse.ReportData reportData = new ReportDataParse.ReportData(1);
        reportData.setBabelMap(new Gson().toJson(map));
        saveReportData(reportData);
    }

    /**
     * The flag is cleared before the upload is queued, so saves that run afterwards go to memory.
     * Because the upload is queued behind any earlier onBackground flush, flushed entries are
     * picked up from disk.
     */
    @Override
    public final void onForeground() {
        super.onForeground();
        // Disk entries written while in the background are not loaded back into memory here. They
        // are dispatched from disk by uploadCachedData.
        this.isBackground = false;
        uploadCachedData();
        if (DebugConfig.DEBUG) {
            // The debug size is read without lock, so it is only approximate.
            System.out.println("Bussiness-Monitor: onForeground 前台 " + this.memoryCache.size());
        }
    }

    @Override
    public final void onBackground() {
        super.onBackground();
        // Set at once, before the flush runs, so saves that execute after this point bypass memory
        // and write to disk directly.
        this.isBackground = true;
        if (DebugConfig.DEBUG) {
            System.out.println("Bussiness-Monitor: onBackground 退到后台");
        }
        CacheWorkHandler.getInstance().post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (DebugConfig.DEBUG) {
                    System.out.println("Bussiness-Monitor: onBackground CacheWorkHandler");
                }
                // Each memory entry is written to disk, then the set is emptied under the same
                // lock, so no save can slip in between.
                synchronized (ReportCache.this.lock) {
                    for (ReportDataParse.ReportData reportData : ReportCache.this.memoryCache) {
                        ReportCache.this.saveToDisk(reportData);
                    }
                    ReportCache.this.memoryCache.clear();
                }
            }
        });
    }

    /**
     * The key is reportData.hashCode() as a decimal string; a hash of -12345 gives key "-12345".
     * Entries with equal hashCodes share a key, and the later write replaces the earlier one.
     */
    private void saveToDisk(final ReportDataParse.ReportData reportData) {
        Object[] objArr = {reportData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e40b949ecf1a5d1d1588a6b564169cf3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e40b949ecf1a5d1d1588a6b564169cf3");
        } else {
            // The write is asynchronous, so storage.getAll in a later pass sees it only once it
            // completes.
            this.storage.setObjectAsync(reportData.hashCode() + "", reportData, new ObjectStringConverter<ReportDataParse.ReportData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                private String toJson(ReportDataParse.ReportData reportData) {
                    Object[] objArr = {reportData};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8c16ad189071eea6d2d3bd9e6d7d5cdc", 4611686018427387904L)) {
                        return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8c16ad189071eea6d2d3bd9e6d7d5cdc");
                    }
                    String str = "";
                    try {
                        // HTML escaping is disabled, so characters such as < and > stay literal in
                        // the stored JSON.
                        return new GsonBuilder().disableHtmlEscaping().create().toJson(reportData);
                    } catch (Throwable throwable) {
                        if (DebugConfig.DEBUG) {
                            System.err.println(String.format("Bussiness-Monitor:Cache:serialize:[ReportData:%s]", str));
                            return str;
                        }
                        return str;
                    }
                }

                private ReportDataParse.ReportData fromJson(String str) {
                    Object[] objArr = {str};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "431381bbc7b804086b311ec2ee553b21", 4611686018427387904L)) {
                        return (ReportDataParse.ReportData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "431381bbc7b804086b311ec2ee553b21");
                    }
                    try {
                        // Returns null when the stored string cannot be parsed.
                        return new Gson().fromJson(str, ReportDataParse.ReportData.class);
                    } catch (Throwable throwable) {
                        if (DebugConfig.DEBUG) {
                            System.err.println(String.format("Bussiness-Monitor:Cache:deserialize:[ReportData:%s]", str));
                            return null;
                        }
                        return null;
                    }
                }

                @Override
                public final String serializeAsString(ReportDataParse.ReportData object) {
                    return toJson(object);
                }

                @Override
                public final ReportDataParse.ReportData deserializeFromString(String data) {
                    ReportDataParse.ReportData parsed = fromJson(data);
                    return parsed;
                }
            }, new at<String, ReportDataParse.ReportData>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void a(boolean success, String key, StorageConfig storageConfig, String message, ReportDataParse.ReportData value) {
                }

                @Override
                public final void a(boolean success, String key, StorageConfig storageConfig, String message) {
                }
            });
        }
    }
}
