/*
 * Collects network traffic for the current process into in-memory maps. The maps hold per-URL
 * counts, daily totals and per-pike counts. It periodically merges them into persistent key-value
 * storage and a traffic database, then builds daily reports from what was persisted. Every
 * recording, flushing, reporting and clearing step is queued on one single-thread executor, so the
 * accumulate and flush methods never run at the same time, and clearing a map after a flush cannot
 * drop an update. Traffic is recorded only when the process name contains the pin-process suffix,
 * and reports read only persisted data, so counts still held in the maps are left out unless
 * submitFlush was queued first. Intercepted request data is kept as a separate list in storage
 * that saveIntercept appends to and popInterceptUrl drains.
 */
package com.meituan.android.hades.monitor.traffic;

import android.app.usage.UsageStatsManager;
import android.content.ContentValues;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.impl.utils.HadesLogger;
import com.meituan.android.hades.impl.utils.HadesStorageHelper;
import com.meituan.android.hades.monitor.traffic.bean.HadesBucketBean;
import com.meituan.android.hades.monitor.traffic.bean.HadesInterceptUrl;
import com.meituan.android.hades.monitor.traffic.bean.HadesPikeTrafficBean;
import com.meituan.android.hades.monitor.traffic.bean.HadesPikeTrafficTypeBean;
import com.meituan.android.hades.monitor.traffic.bean.HadesTrafficTotalBean;
import com.meituan.android.hades.monitor.traffic.bean.UrlTrafficBean;
import com.meituan.android.hades.monitor.traffic.callback.TrafficCallback;
import com.meituan.android.hades.monitor.traffic.utils.TrafficDateUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.util.TimeUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;
import com.sankuai.common.utils.NetworkUtils2;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

/**
 * A single instance is created through InstanceHolder. The instance fields context, processName
 * and trafficThreshold are set by init, while storage and the four cache maps are static and
 * shared by all code in the process.
 */
public final class TrafficManager {
    public static final String LOG_TAG = "hades-traffic:HadesTrafficManager";
    public static final String STORAGE_NAME = "HadesTrafficStorageManager";
    /**
     * Checked at the top of most methods: when PatchProxy reports support for that method, the
     * call goes through accessDispatch and the local body is skipped, so any change to a body only
     * takes effect when no dispatch is registered.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May stay null; only flushTotalTraffic invokes it, and it tests for null before each call.
     */
    public @Nullable TrafficCallback callback;
    public Context context;
    /**
     * Filled by init, or lazily by getProcessName on first use; the recording tasks check it
     * against PIN_PROCESS_SUFFIX.
     */
    public String processName;

    public static CIPStorageCenter getStorage() {
        return storage;
    }

    /**
     * Assigned only in init; the intercept-list methods read and write through it.
     */
    public static CIPStorageCenter storage;

    /**
     * With the default of -1, a report that asks for details fetches URL rows for any stored total
     * of zero or more, because the check is total greater than threshold.
     */
    public long trafficThreshold = -1;

    /**
     * Only a process whose name contains this suffix has its traffic recorded; every other process
     * drops its queued recording tasks.
     */
    public static final String PIN_PROCESS_SUFFIX = ":PinProcess";

    // 流量缓存
    public static final ConcurrentHashMap<String, HadesTrafficTotalBean> trafficTotals = new ConcurrentHashMap<>();
    /**
     * Keyed by date_process_url, for example "d_p_/api/list"; flushUrlTrafficInstance writes it to
     * the database and empties it. trafficTotals above is keyed by date_process.
     */
    public static final ConcurrentHashMap<String, UrlTrafficBean> urlTraffics = new ConcurrentHashMap<>();
    /**
     * Keyed by date_process_pikeId_channel after dots are stripped from the id and channel;
     * flushPikeTrafficInstance merges it into storage.
     */
    public static final ConcurrentHashMap<String, HadesPikeTrafficBean> pikeTraffics = new ConcurrentHashMap<>();
    /**
     * Per date_process set of pikeId_channel strings; flushPikeTrafficInstance clears it,
     * rebuilding the stored index from the beans themselves.
     */
    public static final ConcurrentHashMap<String, HadesPikeTrafficTypeBean> pikeTrafficTypes = new ConcurrentHashMap<>();
    /**
     * One worker thread runs tasks in submission order. scheduleReport relies on this when it
     * queues clearData from inside its own task: the clear only starts after the report has
     * finished.
     */
    public static final ExecutorService executor;
    public static final String bucketDataKey = "bucketData";
    public static final String bucketBeforeLevelKey = "bucketBeforeLevel";
    public static final String bucketMaxLevelKey = "bucketMaxLevel";

    public static final String INTERCEPT_URL_LIST_KEY = "hades_intercept_url_list";
    public static final String INTERCEPT_URL_KEY = "hades_intercept_url";
    public static final int MAX_BATCH_SIZE = 20;

    static {
        Paladin.record(5423771694367858504L);
        executor = Jarvis.newSingleThreadExecutor(
                "Hades-traffic-storage-thread",
                "Hades-traffic-storage",
                60L);
    }

    /**
     * Turns the stored intercept list into JSON and back through DeviceProcessUtils, for the value
     * under INTERCEPT_URL_LIST_KEY.
     */
    public ObjectStringConverter<HadesInterceptUrl> interceptUrlSerializer = new ObjectStringConverter<HadesInterceptUrl>() {

        @Override
        public HadesInterceptUrl deserializeFromString(String str) {
            return DeviceProcessUtils.parseJson(str, HadesInterceptUrl.class);
        }

        @Override
        public String serializeAsString(HadesInterceptUrl object) {
            return DeviceProcessUtils.toJson(object);
        }
    };

    /**
     * Private so that InstanceHolder is the only place that creates the manager.
     */
    private TrafficManager() {}

    /**
     * The holder class is initialised on first access to INSTANCE. The manager is therefore built
     * lazily, once, under the class-loading lock, with no explicit synchronisation.
     */
    private static final class InstanceHolder {
        public static final TrafficManager INSTANCE = new TrafficManager();

        public static TrafficManager getInstance() {
            return INSTANCE;
        }
    }

    public static TrafficManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4dc67200b081356cda2b18fc94bed410", 4611686018427387904L)) {
            return (TrafficManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4dc67200b081356cda2b18fc94bed410");
        }
        return InstanceHolder.getInstance();
    }

    /**
     * Sets the context used for standby-bucket sampling and resolves the process name up front. It
     * also stores the detail threshold and opens the named CIPStorageCenter that the
     * intercept-list methods use.
     */
    private void init(Context ctx, long trafficThreshold) {
        context = ctx;
        processName = ProcessUtils.getCurrentProcessName(ctx);
        this.trafficThreshold = trafficThreshold;
        storage = CIPStorageCenter.instance(ctx, STORAGE_NAME);
    }

    private void setCallback(TrafficCallback callback) {
        this.callback = callback;
    }

    private TrafficCallback getCallback() {
        return callback;
    }

    /**
     * Records one request. The query string is cut off so every request to the same path shares
     * one URL entry, and the byte counts go into both the URL map and the daily total map.
     * Example: "/api/list?page=2" with down 300 and up 100 becomes path "/api/list" with total
     * 400.
     */
    void recordTraffic(String url, long down, long up) {
        if (PatchProxy.isSupport(new Object[]{url, new Long(down), new Long(up)}, this, changeQuickRedirect, false, "cef4825a1d55826eecc04aa0d84647a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, new Long(down), new Long(up)}, this, changeQuickRedirect, false, "cef4825a1d55826eecc04aa0d84647a6");
            return;
        }
        executor.submit(
                new Runnable() {
                    public void run() {
                        // Tested on the executor thread, so calls made from other processes are
                        // queued and then dropped without effect.
                        if (TextUtils.isEmpty(getProcessName()) ||
                                !getProcessName().contains(PIN_PROCESS_SUFFIX)) {
                            return;
                        }
                        long total = down + up;
                        int pos = url.indexOf('?');
                        // The date and the Wi-Fi state are read when the task runs, not when
                        // recordTraffic was called.
                        String date = TimeUtil.currentSysDate();
                        // Without a '?' the whole url is kept; otherwise only the part before the
                        // first '?'.
                        String path = pos == -1 ? url : url.substring(0, url.indexOf('?'));
                        boolean isWifi = NetworkUtils2.isWifiConnected(DeviceProcessUtils.getAppContext());
                        accumulateUrlInstance(path, getProcessName(), date, total, down, up, isWifi);
                        // The combined count goes in the third argument, which
                        // accumulateTotalInstance names isWifi, while the real Wi-Fi flag is the
                        // last argument.
                        accumulateTotalInstance(date, getProcessName(), total, down, up, isWifi);
                    }
                });
    }

    /**
     * The type argument selects the direction: only the exact string traffic_type_down counts as
     * downstream, and any other value counts as upstream.
     */
    void recordPikeTraffic(
            String pikeId, String channel, String type, long volume) {

        if (PatchProxy.isSupport(new Object[]{pikeId, channel, type, new Long(volume)}, this, changeQuickRedirect, false, "82cfcaf5f5ce1d302cf33bec92b27995", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pikeId, channel, type, new Long(volume)}, this, changeQuickRedirect, false, "82cfcaf5f5ce1d302cf33bec92b27995");
            return;
        }
        executor.submit(
                new Runnable() {
                    public void run() {
                        if (TextUtils.isEmpty(getProcessName()) ||
                                !getProcessName().contains(PIN_PROCESS_SUFFIX)) {
                            return;
                        }
                        String date = TimeUtil.currentSysDate();
                        boolean isWifi = NetworkUtils2.isWifiConnected(DeviceProcessUtils.getAppContext());
                        accumulatePikeInstance(date, getProcessName(), pikeId, channel, type, volume, isWifi);
                    }
                });
    }

    /**
     * Reports and then deletes stored traffic. With today set, it handles only today's date for
     * this process. Otherwise it handles every older date/process pair found in the database,
     * reporting only those dated after the cutoff and clearing all of them.
     */
    void scheduleReport(
            boolean today,
            boolean includeDetails,
            boolean includePikeTraffic,
            Context context) {
        if (PatchProxy.isSupport(new Object[]{new Byte(today ? (byte) 1 : (byte) 0), new Byte(includeDetails ? (byte) 1 : (byte) 0), new Byte(includePikeTraffic ? (byte) 1 : (byte) 0), context}, this, changeQuickRedirect, false, "f61bdfeb636690b4ed65905527ec6b34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(today ? (byte) 1 : (byte) 0), new Byte(includeDetails ? (byte) 1 : (byte) 0), new Byte(includePikeTraffic ? (byte) 1 : (byte) 0), context}, this, changeQuickRedirect, false, "f61bdfeb636690b4ed65905527ec6b34");
            return;
        }
        executor.submit(
                new Runnable() {
                    public void run() {
                        String td = TimeUtil.currentSysDate();
                        String cutoffDate = TrafficDateUtils.getCutoffDate();
                        // reportDateProcess runs inline. clearData queues another task that runs
                        // once this one ends, while clearDateInstance removes today's bucket data
                        // straight away.
                        if (today) {
                            reportDateProcess(td, getProcessName(), includeDetails, includePikeTraffic, context);
                            clearData(td, getProcessName());
                            clearDateInstance(td);
                        } else {
                            // Distinct date/process pairs dated before today, grouped and sorted
                            // ascending by date; a null result covers no rows as well as a query
                            // error.
                            LinkedList<ContentValues> dateAndProcess =
                                    queryDateAndProcessInstance("date< ?", new String[]{td});
                            if (dateAndProcess == null || dateAndProcess.isEmpty()) {
                                return;
                            }
                            for (ContentValues values : dateAndProcess) {
                                String date = values.getAsString("date");
                                String process = values.getAsString("process");
                                // Dates are compared as strings. A pair whose date is not greater
                                // than the cutoff, or whose date or cutoff is empty, is not
                                // reported, but it is still cleared below.
                                if (!TextUtils.isEmpty(date) && !TextUtils.isEmpty(cutoffDate)) {
                                    if (date.compareTo(cutoffDate) > 0) {
                                        reportDateProcess(
                                                date, process, includeDetails, includePikeTraffic, context);
                                    }
                                }
                                // Each older pair is removed from every store: pike entries and
                                // their index, both stored totals, and the date's bucket data.
                                clearDateProcessInstance(date, process);
                                HadesStorageHelper.removeTrafficTotalFromHades(date, process);
                                HadesStorageHelper.removeTrafficTotal(date, process);
                                clearDateInstance(date);
                            }
                            // The URL rows of all dates before today are removed in one call after
                            // the loop.
                            TrafficDbHelper.getInstance().deleteBefore(td);
                        }
                    }
                });
    }

    /**
     * Reads the persisted total only; deltas still waiting in trafficTotals are not included.
     */
    public final HadesTrafficTotalBean getTotal(String date, String process) {
        if (PatchProxy.isSupport(new Object[]{date, process}, this, changeQuickRedirect, false, "06fcf84938a67ffd452139a850e2b8e4", 4611686018427387904L)) {
            return (HadesTrafficTotalBean) PatchProxy.accessDispatch(new Object[]{date, process}, this, changeQuickRedirect, false, "06fcf84938a67ffd452139a850e2b8e4");
        }
        return HadesStorageHelper.loadTrafficTotal(date, process);
    }

    /**
     * Queued rather than run inline, so it executes after any task already waiting. The database
     * delete goes by date only, so URL rows of every process for that date are removed, while the
     * total and pike entries go only for the given process.
     */
    public final void clearData(String date, String process) {
        if (PatchProxy.isSupport(new Object[]{date, process}, this, changeQuickRedirect, false, "86930453757ac5a70b937a00f420594a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date, process}, this, changeQuickRedirect, false, "86930453757ac5a70b937a00f420594a");
            return;
        }
        executor.submit(
                new Runnable() {
                    public void run() {
                        HadesStorageHelper.removeTrafficTotal(date, process);
                        clearDateProcessInstance(date, process);
                        TrafficDbHelper.getInstance().deleteByDate(date);
                    }
                });
    }

    /**
     * Persists the three caches in turn and then samples the standby bucket, all in one task.
     * Because the executor has one thread, no accumulate step can run between a flush and the
     * clearing of its map.
     */
    void submitFlush() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c2f54438ef1891121b20a4a48c08046a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c2f54438ef1891121b20a4a48c08046a");
            return;
        }
        executor.submit(
                new Runnable() {
                    @Override
                    public void run() {
                        flushTotalTraffic();
                        flushUrlTrafficInstance();
                        flushPikeTrafficInstance();
                        saveBucketLevelInstance();
                    }
                });
    }

    /**
     * Keeps one HadesBucketBean per day. It holds the current standby bucket, the highest bucket
     * seen, and a trace of changes, and it is written only when the sampled level differs from the
     * stored one.
     */
    private void saveBucketLevelInstance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "03a8ad33b1268a14abcec04f0877cb71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "03a8ad33b1268a14abcec04f0877cb71");
            return;
        }
        // Nothing is sampled while context is null, which lasts until init has run.
        if (context != null) {
            String date = TimeUtil.currentSysDate();
            int level = getAppBucketLevel(context);
            HadesBucketBean bucketBean = HadesStorageHelper.loadBucketBean(date);
            if (bucketBean == null) {
                bucketBean = new HadesBucketBean();
                bucketBean.date = date;
            }
            int before = bucketBean.appBucketLevel;
            int max = bucketBean.appBucketMaxLevel;
            // only a changed bucket is appended to the trace
            if (before != level) {
                bucketBean.appBucketLevel = level;
                // Example: with trace "10", max 10 and a new level 20, the trace becomes "10->20"
                // and max becomes 20. A later 10 makes it "10->20->10" while max stays 20.
                bucketBean.appBucketLevelTrace = bucketBean.appBucketLevelTrace + "->" + level;
                if (level > max) {
                    bucketBean.appBucketMaxLevel = level;
                }
                HadesStorageHelper.saveBucketBean(date, bucketBean);
            }
        }
    }

    /**
     * Appends one entry to the stored intercept list as a read-modify-write on the executor. The
     * lock on the manager is the one popInterceptUrl also takes, so an append cannot fall between
     * its read and its removal and be lost.
     */
    public final void saveIntercept(final HashMap<String, Object> interceptData) {
        if (PatchProxy.isSupport(new Object[]{interceptData}, this, changeQuickRedirect, false, "e9a7452117f39c60c08c302e8d1ca4e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{interceptData}, this, changeQuickRedirect, false, "e9a7452117f39c60c08c302e8d1ca4e0");
            return;
        }
        executor.submit(
                new Runnable() {
                    @Override
                    public void run() {
                        synchronized (TrafficManager.this) {
                        HadesInterceptUrl interceptUrl =
                                getStorage()
                                        .getObject(
                                                INTERCEPT_URL_LIST_KEY,
                                                getInterceptSerializer(),
                                                new HadesInterceptUrl());
                        // Falls back to an empty list holder if storage yields null.
                        if (interceptUrl == null) {
                            interceptUrl = new HadesInterceptUrl();
                        }
                        interceptUrl.list.add(interceptData);
                        Log.e("InterceptUrl", interceptUrl.toString());
                        getStorage()
                                .setObject(INTERCEPT_URL_LIST_KEY, interceptUrl, getInterceptSerializer());
                        }
                    }
                });
    }

    /**
     * Hands out the whole stored list and then removes it, together with INTERCEPT_URL_KEY, so
     * each entry is returned by one call only. It runs on the caller's thread under the same lock
     * as saveIntercept.
     */
    public final HadesInterceptUrl popInterceptUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "209897e9b47e10a17a5bad855e72c134", 4611686018427387904L)) {
            return (HadesInterceptUrl) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "209897e9b47e10a17a5bad855e72c134");
        }
        synchronized (this) {
        HadesInterceptUrl result =
                storage.getObject(
                        TrafficManager.INTERCEPT_URL_LIST_KEY,
                        interceptUrlSerializer,
                        new HadesInterceptUrl());
        storage.remove(TrafficManager.INTERCEPT_URL_LIST_KEY);
        storage.remove(TrafficManager.INTERCEPT_URL_KEY);
        return result;
        }
    }

    /**
     * Builds one day's report for one process from persisted data and passes it to
     * TrafficReporter.reportDaily. Nothing is reported when no total was stored for the pair.
     */
    private void reportDateProcess(String date,
                                   String process,
                                   boolean includeDetails,
                                   boolean includePikeTraffic,
                                   Context context) {
        if (PatchProxy.isSupport(new Object[]{date, process, new Byte(includeDetails ? (byte) 1 : (byte) 0), new Byte(includePikeTraffic ? (byte) 1 : (byte) 0), context}, this, changeQuickRedirect, false, "28119ce20774181e7f8294813d985322", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date, process, new Byte(includeDetails ? (byte) 1 : (byte) 0), new Byte(includePikeTraffic ? (byte) 1 : (byte) 0), context}, this, changeQuickRedirect, false, "28119ce20774181e7f8294813d985322");
            return;
        }

        HadesTrafficTotalBean total = HadesStorageHelper.loadTrafficTotal(date, process);
        if (total == null) {
            return;
        }
        Pair<String, LinkedList<ContentValues>> topContentValues = null;
        // URL detail rows are fetched only when details are asked for and the stored total is
        // above trafficThreshold; otherwise null is passed on.
        if (includeDetails && total.trafficTotal > trafficThreshold) {
            topContentValues = queryTotalRows(date, process);
        }
        List<HadesPikeTrafficBean> pikeTrafficBeans = null;
        if (includePikeTraffic) {
            pikeTrafficBeans = new ArrayList<>();
            HadesPikeTrafficTypeBean pikeTrafficTypeBean =
                    HadesStorageHelper.loadPikeTrafficType(date, process);
            if (pikeTrafficTypeBean != null && pikeTrafficTypeBean.pikeHashSet != null) {
                // The per-day index holds pikeId_channel strings. Each is split at its first
                // underscore: "feed_main" gives id "feed" and channel "main". A string with no
                // underscore looks up an empty id and channel.
                for (String hash : pikeTrafficTypeBean.pikeHashSet) {
                    String pikeId = "";
                    String channel = "";
                    try {
                        int index = hash.indexOf("_");
                        if (index != -1) {
                            pikeId = hash.substring(0, index);
                            channel = hash.substring(index + 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    HadesPikeTrafficBean bean =
                            HadesStorageHelper.loadPikeTraffic(date, process, pikeId, channel);
                    // Index entries whose bean is missing are skipped, so the list may be shorter
                    // than the index.
                    if (bean != null) {
                        pikeTrafficBeans.add(bean);
                    }
                }
            }
        }
        // Empty when no bucket data was kept for the date.
        Map<String, Object> bucket = buildBucketMap(date);
        TrafficReporter
                .reportDaily(
                        date,
                        includePikeTraffic,
                        includeDetails,
                        total,
                        topContentValues,
                        pikeTrafficBeans,
                        bucket,
                        context);
    }

    /**
     * Returns the trace string and the current and maximum levels under the three bucket keys, or
     * an empty map when no bucket bean is stored. It also logs a count of 1 for each level, under
     * the key with the level's name appended: a current level of 40 and a max of 10 log
     * bucketBeforeLevel_rare and bucketMaxLevel_active.
     */
    private static Map<String, Object> buildBucketMap(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, null, changeQuickRedirect, true, "76a302b4409aa1109797c6e04214a4d1", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[]{date}, null, changeQuickRedirect, true, "76a302b4409aa1109797c6e04214a4d1");
        }
        Map<String, Object> result = new HashMap<>();
        HadesBucketBean bucketBean = HadesStorageHelper.loadBucketBean(date);
        if (bucketBean == null) {
            return result;
        }
        String bucketLevel = bucketBean.appBucketLevelTrace;
        int before = bucketBean.appBucketLevel;
        int max = bucketBean.appBucketMaxLevel;
        result.put(bucketDataKey, bucketLevel);
        result.put(bucketBeforeLevelKey, before);
        result.put(bucketMaxLevelKey, max);
        HashMap<String, Object> reportData = new HashMap<>();
        HadesReporter.logValue(bucketBeforeLevelKey + bucketName(before), 1L, reportData);
        HadesReporter.logValue(bucketMaxLevelKey + bucketName(max), 1L, reportData);
        return result;
    }

    /**
     * Adds each cached daily delta onto the stored total for its date and process, then empties
     * the map. Example: stored trafficTotal 1000 and cached 200 are saved as 1200, and the Wi-Fi,
     * mobile, direction and URL-count fields are summed the same way.
     */
    private void flushTotalTraffic() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bafe8f93ca5b1206e066bc41509e9263", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bafe8f93ca5b1206e066bc41509e9263");
            return;
        }
        if (trafficTotals.isEmpty()) {
            return;
        }
        for (Iterator<Map.Entry<String, HadesTrafficTotalBean>> it = trafficTotals.entrySet().iterator();
             it.hasNext(); ) {
            Map.Entry<String, HadesTrafficTotalBean> entry = it.next();
            if (entry.getValue() == null) {
                continue;
            }
            // The callback gets the date_process key and the unmerged delta, not the new stored
            // total.
            if (callback != null) {
                callback.onTrafficTotal(entry.getKey(), entry.getValue(), entry.getValue().process);
            }
            String date = entry.getValue().date;
            String process = entry.getValue().process;
            HadesTrafficTotalBean total = HadesStorageHelper.loadTrafficTotal(date, process);
            // The first flush for a pair starts from a fresh bean carrying only date and process.
            if (total == null) {
                total = new HadesTrafficTotalBean();
                total.date = date;
                total.process = process;
            }
            total.trafficTotal += entry.getValue().trafficTotal;
            total.trafficTotalDownstream += entry.getValue().trafficTotalDownstream;
            total.trafficTotalUpstream += entry.getValue().trafficTotalUpstream;
            total.trafficUrlCount += entry.getValue().trafficUrlCount;

            total.trafficTotalWifi += entry.getValue().trafficTotalWifi;
            total.trafficTotalWifiUpstream += entry.getValue().trafficTotalWifiUpstream;
            total.trafficTotalWifiDownstream += entry.getValue().trafficTotalWifiDownstream;

            total.trafficTotalMobile += entry.getValue().trafficTotalMobile;
            total.trafficTotalMobileUpstream += entry.getValue().trafficTotalMobileUpstream;
            total.trafficTotalMobileDownstream += entry.getValue().trafficTotalMobileDownstream;
            HadesStorageHelper.saveTrafficTotal(date, process, total);
        }
        // Safe from lost updates only because accumulation also runs on this same executor thread.
        trafficTotals.clear();
    }

    /**
     * The parameter named isWifi holds the combined byte count passed from recordTraffic, and the
     * boolean wifi decides whether that count and its up and down parts go into the Wi-Fi or the
     * mobile fields. Example: one 400-byte Wi-Fi call and one 100-byte mobile call give total 500,
     * wifi 400, mobile 100 and trafficUrlCount 2.
     */
    private void accumulateTotalInstance(
            String date, String process, final long isWifi, final long down, final long up, final boolean wifi) {

        if (PatchProxy.isSupport(new Object[]{date, process, new Long(isWifi), new Long(down), new Long(up), new Byte(wifi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a11785bd4d4dc1605c90a2a16af1b060", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date, process, new Long(isWifi), new Long(down), new Long(up), new Byte(wifi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a11785bd4d4dc1605c90a2a16af1b060");
            return;
        }
        final long isWifi1 = isWifi;
        final boolean wifi1 = wifi;
        final String process1 = process;
        final long up1 = up;
        final long down1 = down;
        String key = date + "_" + process;
        HadesTrafficTotalBean total = trafficTotals.get(key);
        if (total == null) {
            total = new HadesTrafficTotalBean();
            total.date = date;
            total.process = process;
        }
        total.trafficTotal += isWifi1;
        total.trafficTotalDownstream += down1;
        total.trafficTotalUpstream += up1;
        // Counts requests, not distinct URLs: each call adds one.
        total.trafficUrlCount += 1;
        if (wifi1) {
            total.trafficTotalWifi += isWifi1;
            total.trafficTotalWifiUpstream += up1;
            total.trafficTotalWifiDownstream += down1;
        } else {
            total.trafficTotalMobile += isWifi1;
            total.trafficTotalMobileUpstream += up1;
            total.trafficTotalMobileDownstream += down1;
        }
        // Needed for a newly created bean; an existing one was already changed in place.
        trafficTotals.put(key, total);
    }

    /**
     * Adds one pike transfer to the cached bean for its date, process, id and channel. The
     * transfer counts toward the up or down counters and byte totals, and toward the Wi-Fi or
     * mobile totals, and the pair is also recorded in the type index.
     */
    private void accumulatePikeInstance(final String date,
                                        final String process, String pikeId,
                                        String channel,
                                        final String type,
                                        final long total,
                                        final boolean isWifi) {
        if (PatchProxy.isSupport(new Object[]{date, process, pikeId, channel, type, new Long(total), new Byte(isWifi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8b3a96a5be99392c3e15e98e66fb1bc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date, process, pikeId, channel, type, new Long(total), new Byte(isWifi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8b3a96a5be99392c3e15e98e66fb1bc2");
            return;
        }
        // Dots are removed before building the key, so "a.b" and "ab" share one entry.
        final String pikeId1 = pikeId.replace(".", "");
        final String channel1 = channel.replace(".", "");
        final String key = date + "_" + process + "_" + pikeId1 + "_" + channel1;
        HadesPikeTrafficBean bean = pikeTraffics.get(key);
        if (bean == null) {
            bean = new HadesPikeTrafficBean();
            bean.date = date;
            bean.process = process;
            bean.bizId = pikeId1;
            bean.type = channel1;
        }
        // Only this exact string is downstream; every other type, including null-free
        // misspellings, falls into the upstream branch.
        if (type.equals("traffic_type_down")) {
            bean.pikeTrafficDownCount++;
            bean.pikeTrafficTotalDownstream += total;
            if (isWifi) {
                bean.pikeTrafficTotalWifi += total;
                bean.pikeTrafficTotalWifiDownstream += total;
            } else {
                bean.pikeTrafficTotalMobile += total;
                bean.pikeTrafficTotalMobileDownstream += total;
            }
        } else {
            bean.pikeTrafficUpCount++;
            bean.pikeTrafficTotalUpstream += total;
            if (isWifi) {
                bean.pikeTrafficTotalWifi += total;
                bean.pikeTrafficTotalWifiUpstream += total;
            } else {
                bean.pikeTrafficTotalMobile += total;
                bean.pikeTrafficTotalMobileUpstream += total;
            }
        }
        // The overall total grows for both directions, so it equals downstream plus upstream.
        bean.pikeTrafficTotal += total;
        pikeTraffics.put(key, bean);
        addPikeType(date, process, pikeId1, channel1);
    }

    /**
     * Adds pikeId_channel to the set kept for date_process, creating the set on first use;
     * duplicates collapse in the HashSet.
     */
    private void addPikeType(String date, String process, String pikeId, String channel) {
        if (PatchProxy.isSupport(new Object[]{date, process, pikeId, channel}, this, changeQuickRedirect, false, "19d1d89532cd3b8f7ef4c51f84ee1951", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date, process, pikeId, channel}, this, changeQuickRedirect, false, "19d1d89532cd3b8f7ef4c51f84ee1951");
            return;
        }
        String typeKey = date + "_" + process;
        HadesPikeTrafficTypeBean stored = pikeTrafficTypes.get(typeKey);
        if (stored == null) {
            stored = new HadesPikeTrafficTypeBean();
            stored.date = date;
            stored.process = process;
            stored.pikeHashSet = new HashSet<>();
        }
        stored.pikeHashSet.add(pikeId + "_" + channel);
        pikeTrafficTypes.put(date + "_" + process, stored);
    }

    /**
     * Merges each cached pike delta into its stored bean. It then adds the bean's id_channel to
     * the stored index for that date and process, so the index is rebuilt from the beans, and
     * pikeTrafficTypes can be cleared without being written separately.
     */
    private void flushPikeTrafficInstance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd9f13b06d157b7eac086827419b6888", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd9f13b06d157b7eac086827419b6888");
            return;
        }
        if (pikeTraffics.isEmpty()) {
            return;
        }
        for (Iterator<Map.Entry<String, HadesPikeTrafficBean>> it =
             pikeTraffics.entrySet().iterator();
             it.hasNext(); ) {
            Map.Entry<String, HadesPikeTrafficBean> entry = it.next();
            if (entry.getValue() == null) {
                continue;
            }
            String date = entry.getValue().date;
            String process = entry.getValue().process;
            String pikeId = entry.getValue().bizId;
            String channel = entry.getValue().type;
            HadesPikeTrafficBean trafficBean =
                    HadesStorageHelper.loadPikeTraffic(date, process, pikeId, channel);
            // A bean seen for the first time is created with only its identifying fields set, then
            // summed like any other.
            if (trafficBean == null) {
                trafficBean = new HadesPikeTrafficBean();
                trafficBean.date = date;
                trafficBean.process = process;
                trafficBean.bizId = pikeId;
                trafficBean.type = channel;
            }
            trafficBean.pikeTrafficTotal += entry.getValue().pikeTrafficTotal;
            trafficBean.pikeTrafficTotalDownstream += entry.getValue().pikeTrafficTotalDownstream;
            trafficBean.pikeTrafficTotalUpstream += entry.getValue().pikeTrafficTotalUpstream;
            trafficBean.pikeTrafficUpCount += entry.getValue().pikeTrafficUpCount;
            trafficBean.pikeTrafficDownCount += entry.getValue().pikeTrafficDownCount;

            trafficBean.pikeTrafficTotalWifi += entry.getValue().pikeTrafficTotalWifi;
            trafficBean.pikeTrafficTotalWifiUpstream +=
                    entry.getValue().pikeTrafficTotalWifiUpstream;
            trafficBean.pikeTrafficTotalWifiDownstream +=
                    entry.getValue().pikeTrafficTotalWifiDownstream;

            trafficBean.pikeTrafficTotalMobile += entry.getValue().pikeTrafficTotalMobile;
            trafficBean.pikeTrafficTotalMobileUpstream +=
                    entry.getValue().pikeTrafficTotalMobileUpstream;
            trafficBean.pikeTrafficTotalMobileDownstream +=
                    entry.getValue().pikeTrafficTotalMobileDownstream;
            HadesStorageHelper.savePikeTraffic(date, process, pikeId, channel, trafficBean);
            // The index is loaded and saved once per bean, so a day with many channels rewrites it
            // once for each.
            HadesPikeTrafficTypeBean typeBean = HadesStorageHelper.loadPikeTrafficType(date, process);
            if (typeBean == null) {
                typeBean = new HadesPikeTrafficTypeBean();
                typeBean.date = date;
                typeBean.process = process;
                typeBean.pikeHashSet = new HashSet<>();
            }
            typeBean.pikeHashSet.add(pikeId + "_" + channel);
            HadesStorageHelper.savePikeTrafficType(date, process, typeBean);
        }
        pikeTrafficTypes.clear();
        pikeTraffics.clear();
    }

    /**
     * Unions each cached id_channel set into the stored index for its date and process, then
     * empties the map.
     */
    private void flushPikeTypes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea292561a210ba4dc87a35d3403e9ffa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea292561a210ba4dc87a35d3403e9ffa");
            return;
        }
        if (pikeTrafficTypes.isEmpty()) {
            return;
        }
        for (Iterator<Map.Entry<String, HadesPikeTrafficTypeBean>> it =
             pikeTrafficTypes.entrySet().iterator();
             it.hasNext(); ) {
            Map.Entry<String, HadesPikeTrafficTypeBean> entry = it.next();
            if (entry.getValue() == null) {
                continue;
            }
            String date = entry.getValue().date;
            String process = entry.getValue().process;
            HadesPikeTrafficTypeBean typeBean = HadesStorageHelper.loadPikeTrafficType(date, process);
            if (typeBean == null) {
                typeBean = new HadesPikeTrafficTypeBean();
                typeBean.pikeHashSet = new HashSet<>();
            }
            typeBean.pikeHashSet.addAll(entry.getValue().pikeHashSet);
            HadesStorageHelper.savePikeTrafficType(date, process, typeBean);
        }
        pikeTrafficTypes.clear();
    }


    /**
     * Turns every cached URL entry into a ContentValues row and hands them all to
     * TrafficDbHelper.saveTraces in one call. The six counter columns are the update keys, and
     * url, date and process identify the row.
     */
    private void flushUrlTrafficInstance() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a629bfb8ba193ac6c9584774bc5cf0af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a629bfb8ba193ac6c9584774bc5cf0af");
            return;
        }
        if (urlTraffics.isEmpty()) {
            return;
        }
        LinkedList<ContentValues> res = new LinkedList<>();
        for (Iterator<Map.Entry<String, UrlTrafficBean>> it = urlTraffics.entrySet().iterator();
             it.hasNext(); ) {
            Map.Entry<String, UrlTrafficBean> entry = it.next();
            if (entry.getValue() == null) {
                continue;
            }
            ContentValues values = new ContentValues();
            values.put("url", entry.getValue().url);
            values.put("date", entry.getValue().date);
            values.put("process", entry.getValue().process);
            values.put("total", entry.getValue().total);
            values.put("up", entry.getValue().up);
            values.put("down", entry.getValue().down);
            values.put("wifi", entry.getValue().wifi);
            values.put("mobile", entry.getValue().mobile);
            values.put("count", entry.getValue().count);
            res.add(values);
        }
        String[] updateKeys = new String[]{"total", "up", "down", "wifi", "mobile", "count"};
        String[] primaryKeys = new String[]{"url", "date", "process"};
        TrafficDbHelper.getInstance().saveTraces(res, updateKeys, primaryKeys, true);

        // Cleared only after saveTraces returns, on the same thread that fills the map.
        urlTraffics.clear();
    }

    /**
     * Sums one request into the cached entry for its date, process and path; a path of null or
     * empty is ignored.
     */
    private void accumulateUrlInstance(
            String url, String process, String date, long total, long down, long up, boolean wifi) {

        if (PatchProxy.isSupport(new Object[]{url, process, date, new Long(total), new Long(down), new Long(up), new Byte(wifi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2483583a0c8c4ccb0001cdc90837ebcb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, process, date, new Long(total), new Long(down), new Long(up), new Byte(wifi ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "2483583a0c8c4ccb0001cdc90837ebcb");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String key = date + "_" + process + "_" + url;
        UrlTrafficBean bean = urlTraffics.get(key);
        if (bean == null) {
            bean = new UrlTrafficBean();
            bean.url = url;
            bean.date = date;
            bean.process = process;
        }
        bean.total += total;
        bean.down += down;
        bean.up += up;
        // Only one of mobile and wifi grows per call. Example: 100 bytes on Wi-Fi and then 50 on
        // mobile give total 150, wifi 100, mobile 50 and count 2.
        bean.mobile += wifi ? 0 : total;
        bean.wifi += wifi ? total : 0;
        bean.count++;
        urlTraffics.put(key, bean);
    }

    /**
     * Returns the grouped rows, or null in three cases: no result, a non-empty error text in
     * first, or an empty row list. Callers only need the null check.
     */
    private LinkedList<ContentValues> queryDateAndProcessInstance(
            String selection, String[] selectionArgs) {

        if (PatchProxy.isSupport(new Object[]{selection, selectionArgs}, this, changeQuickRedirect, false, "24d313b133f9837801d4bbdc7da21efc", 4611686018427387904L)) {
            return (LinkedList<ContentValues>) PatchProxy.accessDispatch(new Object[]{selection, selectionArgs}, this, changeQuickRedirect, false, "24d313b133f9837801d4bbdc7da21efc");
        }
        String[] columns = {"date", "process"};
        String groupBy = "date, process";
        String orderBy = "date asc";
        Pair<String, LinkedList<ContentValues>> dateAndProcess =
                TrafficDbHelper.getInstance()
                        .queryTraces(columns, selection, selectionArgs, groupBy, null, orderBy, null);
        if (dateAndProcess == null) {
            HadesLogger.logTagged(LOG_TAG, "dateAndProcess is null");
            return null;
        }
        if (!TextUtils.isEmpty(dateAndProcess.first)) {
            HadesLogger.logTagged(LOG_TAG, "get dateAndProcess error: " + dateAndProcess.first);
            return null;
        }
        if (dateAndProcess.second != null && !dateAndProcess.second.isEmpty()) {
            return dateAndProcess.second;
        }
        HadesLogger.logTagged(LOG_TAG, "get dateAndProcess.second is null or empty");
        return null;
    }

    /**
     * Fetches every URL row for one date and process, highest total first, with no limit. The Pair
     * is returned as queryTraces gives it, with a possible error text in first.
     */
    private Pair<String, LinkedList<ContentValues>> queryTotalRows(String date, String process) {
        if (PatchProxy.isSupport(new Object[]{date, process}, this, changeQuickRedirect, false, "5e7b9d796a5d193a88239f6b6fa55d9d", 4611686018427387904L)) {
            return (Pair<String, LinkedList<ContentValues>>) PatchProxy.accessDispatch(new Object[]{date, process}, this, changeQuickRedirect, false, "5e7b9d796a5d193a88239f6b6fa55d9d");
        }
        String[] columns = {"url", "total", "up", "down", "wifi", "mobile", "count"};
        String selection = "date" + "=? and " + "process" + "=?";
        String[] selectionArgs =
                new String[]{date, process};
        String groupBy = null;
        String havings = null;
        String orderBy = "total desc";
        String limit = null;
        return TrafficDbHelper.getInstance()
                .queryTraces(columns, selection, selectionArgs, groupBy, havings, orderBy, limit);
    }

    /**
     * Resolves the process name once and caches it; an empty result is looked up again on the next
     * call.
     */
    private String getProcessName() {
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }
        processName = ProcessUtils.getCurrentProcessName(DeviceProcessUtils.getAppContext());
        return processName;
    }

    /**
     * Removes the bucket bean and the three older per-date bucket entries for the date.
     */
    private void clearDateInstance(String date) {
        if (PatchProxy.isSupport(new Object[]{date}, this, changeQuickRedirect, false, "7038639b9ecb07c6ab7d0f619499423e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date}, this, changeQuickRedirect, false, "7038639b9ecb07c6ab7d0f619499423e");
            return;
        }
        HadesStorageHelper.removeBucketBean(date);
        HadesStorageHelper.removeBucketLevelData(date);
        HadesStorageHelper.removeBucketLevel(date);
        HadesStorageHelper.removeBucketMaxLevel(date);
    }

    /**
     * Reads the pike index before removing it, since it is the only record of which pikeId_channel
     * entries exist for the pair. Each index string is split at its first underscore, as in
     * reportDateProcess, to find the entry to remove.
     */
    private void clearDateProcessInstance(String date, String process) {
        if (PatchProxy.isSupport(new Object[]{date, process}, this, changeQuickRedirect, false, "2aa87d75cd6dcc32b1684cbf70b41604", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{date, process}, this, changeQuickRedirect, false, "2aa87d75cd6dcc32b1684cbf70b41604");
            return;
        }
        HadesPikeTrafficTypeBean typeBean = HadesStorageHelper.loadPikeTrafficType(date, process);
        if (typeBean != null && typeBean.pikeHashSet != null) {
            for (String hash : typeBean.pikeHashSet) {
                String pikeId = "";
                String channel = "";
                try {
                    int index = hash.indexOf("_");
                    if (index != -1) {
                        pikeId = hash.substring(0, index);
                        channel = hash.substring(index + 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                HadesStorageHelper.removePikeTraffic(date, process, pikeId, channel);
            }
        }
        // The index goes last, once it has been used to find each entry.
        HadesStorageHelper.removePikeTrafficType(date, process);
    }

    /**
     * Returns the app's standby bucket from UsageStatsManager on Android P and later. Otherwise it
     * returns -1 when the service is unavailable, -2 on older releases and -3 when the call
     * throws.
     */
    private static int getAppBucketLevel(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "34d96ac2e49cd1829193088d792d4962", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "34d96ac2e49cd1829193088d792d4962");
        }
        int bucket;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                UsageStatsManager usageStatsManager =
                        (UsageStatsManager) context.getSystemService(Context.USAGE_STATS_SERVICE);
                bucket = usageStatsManager != null ? usageStatsManager.getAppStandbyBucket() : -1;
            } else {
                bucket = -2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            bucket = -3;
        }
        return bucket;
    }

    /**
     * Maps the standard standby-bucket values to report suffixes. The negative codes from
     * getAppBucketLevel and any unknown value map to "_other".
     */
    private static String bucketName(int bucket) {
        if (PatchProxy.isSupport(new Object[]{new Integer(bucket)}, null, changeQuickRedirect, true, "7dc0ecda9f261b6acd3191c01990a489", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(bucket)}, null, changeQuickRedirect, true, "7dc0ecda9f261b6acd3191c01990a489");
        }
        switch (bucket) {
            case UsageStatsManager.STANDBY_BUCKET_ACTIVE:
                return "_active";
            case UsageStatsManager.STANDBY_BUCKET_WORKING_SET:
                return "_working_set";
            case UsageStatsManager.STANDBY_BUCKET_FREQUENT:
                return "_frequent";
            case UsageStatsManager.STANDBY_BUCKET_RARE:
                return "_rare";
            case 45: // UsageStatsManager.STANDBY_BUCKET_RESTRICTED
                return "_restricted";
            default:
                return "_other";
        }
    }

    /**
     * Returns the same converter instance each time, for the intercept-list storage calls.
     */
    public ObjectStringConverter<HadesInterceptUrl> getInterceptSerializer() {
        return interceptUrlSerializer;
    }
}
