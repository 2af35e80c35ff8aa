/*
 * Records per-process startup and keep-alive history for battery monitoring and persists it as
 * JSON lists in one shared key-value store. Startup entries are grouped per calendar date and
 * keep-alive entries per cold-start time, each kept in a static in-memory cache that is reloaded
 * from storage whenever it is empty. Every add call enriches or updates the cache, writes the
 * whole list back under a key made of a prefix plus the current process name, then records that
 * process name in a name set so readers can later fetch each process's list by name. A separate
 * start-source list is shared by all processes and links a new start to the earlier item that
 * caused it.
 */
package com.sankuai.battery.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.networklog.Logan;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.cipstorage.ObjectStringConverter;
import com.meituan.android.common.metricx.utils.XLog;
import com.meituan.android.paladin.Paladin;
import com.meituan.metrics.Metrics;
import com.meituan.metrics.MetricsContext;
import com.meituan.metrics.MetricsRuntime;
import com.meituan.metrics.util.TimeUtil;
import com.sankuai.battery.processkeepalive.KeepAliveInfo;
import com.sankuai.battery.processstartup.StartupInfo;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.common.utils.ProcessUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用于存储和获取所有电耗组件的运行时状态信息
 */
public final class BatteryStorage {
    /**
     * Tag passed to XLog for this class's debug and info output.
     */
    public static final String LOG_TAG = "StorageUtils";
    static {
        Paladin.record(4970965608864235914L);
    }

    public static final String STORAGE_NAME = "battery_monitor";

    public static final String START_INFO_KEY_PREFIX = "process_start_info_";
    /**
     * Created lazily by getStorageCenter and reused by every read and write here.
     */
    public static CIPStorageCenter storageCenter;

    /**
     * In-memory copy of the current process's startup list; it is what addStartupInfo edits before
     * writing it back, and an empty value makes the next read reload from storage.
     */
    public static List<StartupInfo> startInfoCache;

    public static final String KEEP_ALIVE_INFO_KEY_PREFIX = "process_keep_alive_info_";
    public static List<KeepAliveInfo> keepAliveInfoCache;

    /**
     * Single key with no process suffix, so the start-source list is shared across processes
     * rather than split per process.
     */
    public static final String START_SOURCE_INFO_KEY = "process_start_source_info";
    public static List<StartupInfo> startSourceInfoCache;

    public static final String PROCESS_NAME_SET_KEY = "process_name_set";
    public static final String PROCESS_NAME_SET_KEEP_ALIVE_KEY = "process_name_set_keep_alive";

    // 存储上次的冷启动日期
    public static final String LAST_COLD_START_DATE_KEY = "last_cold_start_date";
    // 存储上次的冷启动时间
    public static final String LAST_COLD_START_TIME_KEY_PREFIX = "last_cold_start_time_";

    // 存储本次的冷启动时间
    public static final String CURRENT_COLD_START_TIME_KEY_PREFIX = "current_cold_start_time_";

    public static final Gson GSON = new Gson();
    /**
     * Converts startup lists to and from JSON for the storage center; bad input deserializes to an
     * empty list instead of null.
     */
    public static final ObjectStringConverter<List<StartupInfo>> START_INFO_SERIALIZER =
            new ObjectStringConverter<List<StartupInfo>>() {
                @Override
                public String serializeAsString(List<StartupInfo> startupInfoList) {
                    return serializeStartupList(startupInfoList);
                }

                @Override
                public List<StartupInfo> deserializeFromString(String s) {
                    return deserializeStartupList(s);
                }

                private List<StartupInfo> deserializeStartupList(String s) {
                    List<StartupInfo> res = null;
                    try {
                        // The TypeToken keeps the generic element type so Gson builds StartupInfo
                        // objects rather than untyped maps.
                        res = getGson().fromJson(s, new TypeToken<List<StartupInfo>>(){}.getType());
                    } catch (Throwable throwable) {
                        Logan.w("process_start_info_deserialize error, " + s,
                                3
                        );
                    }
                    // Both a parse failure and JSON that yields null end here, giving callers an
                    // empty, mutable list.
                    return res == null ? new ArrayList<StartupInfo>() : res;
                }

                private String serializeStartupList(List<StartupInfo> infoList) {
                    try {
                        return getGson().toJson(infoList, new TypeToken<List<StartupInfo>>(){}.getType());
                    } catch (Throwable throwable) {
                        Logan.w("process_start_info_serialize error, " + infoList,
                                3
                        );
                    }
                    // Reached only when Gson throws; the error is logged first.
                    return null;
                }
            };

    /**
     * Same contract as START_INFO_SERIALIZER for keep-alive lists, except that parse errors are
     * dropped without logging.
     */
    public static final ObjectStringConverter<List<KeepAliveInfo>> KEEP_ALIVE_INFO_SERIALIZER =
            new ObjectStringConverter<List<KeepAliveInfo>>() {
                @Override
                public String serializeAsString(List<KeepAliveInfo> keepAliveInfoList) {
                    return serializeKeepAliveList(keepAliveInfoList);
                }

                @Override
                public List<KeepAliveInfo> deserializeFromString(String s) {
                    return deserializeKeepAliveList(s);
                }

                private List<KeepAliveInfo> deserializeKeepAliveList(String s) {
                    List<KeepAliveInfo> res = null;
                    try {
                        res = getGson().fromJson(s, new TypeToken<List<KeepAliveInfo>>() {
                        }.getType());
                    } catch (Throwable ignored) {
                    }
                    return res == null ? new ArrayList<KeepAliveInfo>() : res;
                }

                private String serializeKeepAliveList(List<KeepAliveInfo> infoList) {
                    return getGson().toJson(infoList);
                }
            };

    public static Gson getGson() {
        return GSON;
    }

    // region processstartup

    public synchronized static void addStartupInfo(Context context,
            StartupInfo.StartItem startItem) {
        // Runs before the item is stored so any source process and extras found in the
        // start-source list are already attached to it.
        tryAddStartupSourceInfo(context, startItem);
        XLog.i(LOG_TAG, "addProcessStartupInfo startItem:", startItem);
        List<StartupInfo> startInfoList = getStartupInfoCache(context);
        // Guards against the cache read returning null; the new list becomes the cache so later
        // calls edit the same object.
        if (startInfoList == null) {
            startInfoList = new ArrayList<>();
            startInfoCache = startInfoList;
        }
        String currDate = TimeUtil.currentDate();
        StartupInfo todayStartupInfo = null;
        // Finds the entry for today's date string, so one StartupInfo collects all starts of the
        // current process on the same day.
        for (StartupInfo info : startInfoList) {
            if (TextUtils.equals(info.date, currDate)) {
                todayStartupInfo = info;
                break;
            }
        }
        if (todayStartupInfo == null) {
            todayStartupInfo = new StartupInfo(ProcessUtils.getCurrentProcessName(context), currDate);
            startInfoList.add(todayStartupInfo);
        }

        todayStartupInfo.addInfo(startItem);

        MetricsContext metricsContext = MetricsRuntime.getInstance().metricsContext;
        if (metricsContext != null) {
            // 本次session启动原因
            metricsContext.setSessionId(startItem.toString());
        }

        // The entire list is rewritten on each add, not only the new item.
        getStorageCenter(context).setObject(
                buildProcessKey(START_INFO_KEY_PREFIX), startInfoList, START_INFO_SERIALIZER);
        addProcessNameToSet(context, PROCESS_NAME_SET_KEY);
    }

    public synchronized static void addKeepAliveInfo(Context context,
            KeepAliveInfo.AliveReason reason) {
        // With a null context, falls back to the Metrics context; if both are null, nothing is
        // recorded.
        Context context1 = context;
        if (context == null) {
            context1 = Metrics.getInstance().context;
        }
        if (context1 == null) {
            return;
        }
        context = context1;

        // The current cold-start time is read from storage under a key suffixed with the package
        // name; -1 is the "not set" default, and in that case no keep-alive data is written.
        long currentColdStartTime = BatteryStorage.getLong(
                context, BatteryStorage.CURRENT_COLD_START_TIME_KEY_PREFIX + context.getPackageName(), -1);
        if (currentColdStartTime == -1) {
            // 如果未获取到本次冷启动时间，则直接返回
            XLog.i(LOG_TAG, "addProcessKeepAliveInfo 未获取到本次冷启动时间，直接返回");
            return;
        }

        List<KeepAliveInfo> keepAliveInfoList = getKeepAliveInfoCache(context);

        if (keepAliveInfoList == null) {
            keepAliveInfoList = new ArrayList<>();
            keepAliveInfoCache = keepAliveInfoList;
        }
        KeepAliveInfo todayKeepAliveInfo = null;
        // Entries are matched by exact cold-start time, so every reason logged during one cold
        // start goes into the same KeepAliveInfo.
        for (KeepAliveInfo keepAliveInfo : keepAliveInfoList) {
            if (keepAliveInfo.currentColdStartTime == currentColdStartTime) {
                todayKeepAliveInfo = keepAliveInfo;
                break;
            }
        }
        if (todayKeepAliveInfo == null) {
            // A new entry stores the process name, the cold-start time and the moment it was first
            // created.
            todayKeepAliveInfo = new KeepAliveInfo(ProcessUtils.getCurrentProcessName(context),
                    currentColdStartTime, System.currentTimeMillis()
            );
            keepAliveInfoList.add(todayKeepAliveInfo);
        }

        todayKeepAliveInfo.addInfo(reason);
        getStorageCenter(context).setObject(
                buildProcessKey(KEEP_ALIVE_INFO_KEY_PREFIX), keepAliveInfoList, KEEP_ALIVE_INFO_SERIALIZER
        );
        addProcessNameToSet(context, PROCESS_NAME_SET_KEEP_ALIVE_KEY);
    }

    /**
     * Reads the stored name set, adds the current process name if absent and writes it back; when
     * the name is already present nothing is written.
     */
    private static void addProcessNameToSet(Context context, String processNameSetKey) {
        Set<String> set = getStorageCenter(context).getStringSet(processNameSetKey, null);
        if (set == null) {
            set = new HashSet<>();
        }
        String currProcName = ProcessUtils.getCurrentProcessName();
        if (set.contains(currProcName)) {
            return;
        }
        set.add(currProcName);
        getStorageCenter(context).setStringSet(processNameSetKey, set);
    }

    /**
     * Returns null when no set has been saved under the key, since null is the default passed in.
     */
    public static Set<String> getProcessNameSet(Context context, String processNameSetKey) {
        return getStorageCenter(context).getStringSet(processNameSetKey, null);
    }

    /**
     * Reloads from storage whenever the cache is empty, so an empty list acts like a missing
     * cache; storage gives an empty list when the key is absent.
     */
    private static List<StartupInfo> getStartupInfoCache(Context context) {
        if (CollectionUtils2.isEmpty(startInfoCache)) {
            startInfoCache = getStorageCenter(context).getObject(buildProcessKey(START_INFO_KEY_PREFIX),
                    START_INFO_SERIALIZER, new ArrayList<StartupInfo>()
            );
        }
        return startInfoCache;
    }

    private static List<KeepAliveInfo> getKeepAliveInfoCache(Context context) {
        if (CollectionUtils2.isEmpty(keepAliveInfoCache)) {
            keepAliveInfoCache = getStorageCenter(context).getObject(
                    buildProcessKey(KEEP_ALIVE_INFO_KEY_PREFIX), KEEP_ALIVE_INFO_SERIALIZER, new ArrayList<KeepAliveInfo>()
            );
        }
        return keepAliveInfoCache;
    }

    /**
     * Reads directly from storage for any named process, bypassing the cache; for example, process
     * "app:push" maps to key "process_start_info_app:push".
     */
    public static List<StartupInfo> getStartupInfo(Context context, String processName) {
        return getStorageCenter(context).getObject(
                joinKey(START_INFO_KEY_PREFIX, processName), START_INFO_SERIALIZER, new ArrayList<StartupInfo>()
        );
    }

    public static List<KeepAliveInfo> getKeepAliveInfo(Context context, String processName) {
        return getStorageCenter(context).getObject(
                joinKey(KEEP_ALIVE_INFO_KEY_PREFIX, processName), KEEP_ALIVE_INFO_SERIALIZER, new ArrayList<KeepAliveInfo>()
        );
    }

    /**
     * A null list writes nothing to storage, but for the current process it still replaces the
     * cache, which is then reloaded from storage on next use.
     */
    public synchronized static void setStartupInfo(Context context, List<StartupInfo> infoList,
            String processName) {
        if (infoList != null) {
            getStorageCenter(context).setObject(
                    joinKey(START_INFO_KEY_PREFIX, processName), infoList, START_INFO_SERIALIZER);
        }
        // Only the current process's cache is touched, since a list saved for another process must
        // not replace this one.
        if (TextUtils.equals(ProcessUtils.getCurrentProcessName(), processName)) {
            startInfoCache = infoList;
        }
    }

    public synchronized static void setKeepAliveInfo(Context context, List<KeepAliveInfo> infoList,
            String processName) {
        if (infoList != null) {
            getStorageCenter(context).setObject(
                    joinKey(KEEP_ALIVE_INFO_KEY_PREFIX, processName), infoList, KEEP_ALIVE_INFO_SERIALIZER);
        }
        if (TextUtils.equals(ProcessUtils.getCurrentProcessName(), processName)) {
            keepAliveInfoCache = infoList;
        }
    }

    public synchronized static void addStartSourceInfo(Context context,
            StartupInfo.StartItem startItem) {
        // Loads the shared start-source list and drops every entry that is null or stamped before
        // the start of today, so only today's data survives the next write.
        startSourceInfoCache = getStartSourceInfoCache(context);
        if (startSourceInfoCache == null) {
            startSourceInfoCache = new ArrayList<>();
        }
        StartupInfo toadyStartSourceInfo = null;

        long todayStartMs = BatteryUtils.getTodayStartMillis();

        Iterator<StartupInfo> infoIterator = startSourceInfoCache.iterator();
        while (infoIterator.hasNext()) {
            StartupInfo info = infoIterator.next();
            if (info == null || info.ts < todayStartMs) {
                // 先删除非当天的数据
                infoIterator.remove();
                continue;
            }
            // An existing entry is reused only when its ts equals today's start time and it
            // belongs to the current process; otherwise a new entry is added below.
            if (info.ts == todayStartMs
                    && TextUtils.equals(info.processName, ProcessUtils.getCurrentProcessName())) {
                toadyStartSourceInfo = info;
            }
        }

        if (toadyStartSourceInfo == null) {
            toadyStartSourceInfo = new StartupInfo(ProcessUtils.getCurrentProcessName(),
                    TimeUtil.currentDate()
            );
            startSourceInfoCache.add(toadyStartSourceInfo);
        }

        toadyStartSourceInfo.addInfo(startItem);

        getStorageCenter(context).setObject(START_SOURCE_INFO_KEY, startSourceInfoCache,
                START_INFO_SERIALIZER
        );
    }

    /**
     * Links a new start item to a source item recorded earlier, possibly by another process, that
     * aimed at this process, and copies that source's details onto the new item.
     */
    private static synchronized void tryAddStartupSourceInfo(Context context,
            StartupInfo.StartItem newItem) {
        startSourceInfoCache = getStartSourceInfoCache(context);
        // Nothing to link when no source has been recorded.
        if (CollectionUtils2.isEmpty(startSourceInfoCache)) {
            return;
        }
        for (StartupInfo info : startSourceInfoCache) {
            if (CollectionUtils2.isEmpty(info.startItems)) {
                continue;
            }
            for (StartupInfo.StartItem oldItem : info.startItems) {
                // Only items recorded before the new one count: dValue must be positive and below
                // delay. For example, old ts 1000 and new ts 8000 gives 7000, which qualifies; new
                // ts 13000 gives 12000, which qualifies only when the new reason is 4, where the
                // window is 20000.
                long dValue = (newItem.ts - oldItem.ts);

                long delay = 10000;
                if (newItem.reason == 4) {
                    delay = 20000;
                }
                // The old item must also name the current process as its target_process.
                if (dValue > 0 && dValue < delay
                        && TextUtils.equals(ProcessUtils.getCurrentProcessName(), oldItem.getExtra("target_process"))
                ) {
                    String targetComp = oldItem.getExtra("source_component");
                    // Beyond time and target, either the new component contains the recorded
                    // source_component, or both items have reason 4; anything else is skipped.
                    if (!(!TextUtils.isEmpty(targetComp)
                                    && newItem.component != null && newItem.component.contains(targetComp)
                            ||
                            newItem.reason == 4
                        && oldItem.reason == 4)
                    ) {
                        // 如果不是在上一次启动触发的组件内部启动的，且不符合模糊规则，需要跳过
                        continue;
                    }

                    XLog.d(LOG_TAG, "tryAddStartupSourceInfo", ProcessUtils.getCurrentProcessName(), oldItem);
                    // Fills in the component only when it is missing or "component_unknown", so a
                    // known component is never overwritten.
                    if(TextUtils.isEmpty(newItem.component) || TextUtils.equals("component_unknown", newItem.component)) {
                        newItem.component = targetComp;
                    }

                    // source_process records which process's entry supplied the link.
                    newItem.addExtra(
                            "source_process", info.processName);
                    if (oldItem.extra != null) {
                        // 复制extra信息
                        for (Map.Entry<String, String> entry : oldItem.extra.entrySet()) {
                            if (TextUtils.equals("target_process", entry.getKey())) {
                                // 跳过target_process，避免覆盖
                                continue;
                            }
                            newItem.addExtra(entry.getKey(), entry.getValue());
                        }
                    }
                    // Leaves the inner loop after the first match in this entry; later entries in
                    // the outer loop are still checked and may add extras again.
                    break;
                }
            }
        }
    }

    /**
     * Same empty-means-reload rule as the other caches, applied to the shared start-source key.
     */
    private static List<StartupInfo> getStartSourceInfoCache(Context context) {
        if (CollectionUtils2.isEmpty(startSourceInfoCache)) {
            startSourceInfoCache = getStorageCenter(context).getObject(START_SOURCE_INFO_KEY,
                    START_INFO_SERIALIZER, new ArrayList<StartupInfo>()
            );
        }
        return startSourceInfoCache;
    }

    /**
     * Per-process keys keep each process's list separate in the one shared store.
     */
    private static String buildProcessKey(String keyPrefix) {
        return joinKey(keyPrefix, ProcessUtils.getCurrentProcessName());
    }

    private static String joinKey(String keyPrefix, String name) {
        return keyPrefix + name;
    }

    // endregion processstartup

    // region storage

    public static CIPStorageCenter getStorageCenter(Context context) {
        // Not synchronized: the first call's context is used to create the instance and later
        // contexts are ignored.
        if (storageCenter == null) {
            storageCenter = CIPStorageCenter.instance(context, STORAGE_NAME,
                    2
            );
        }
        return storageCenter;
    }

    /**
     * Thin typed wrappers over the shared storage center; every getter returns the given default
     * when the key is absent.
     */
    public static void putLong(Context context, String key, long value) {
        getStorageCenter(context).setLong(key, value);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getStorageCenter(context).getLong(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        getStorageCenter(context).setBoolean(key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return getStorageCenter(context).getBoolean(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        getStorageCenter(context).setString(key, value);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return getStorageCenter(context).getString(key, defaultValue);
    }

    public static void putDouble(Context context, String key, double value) {
        getStorageCenter(context).setDouble(key, value);
    }

    public static double getDouble(Context context, String key, double defaultValue) {
        return getStorageCenter(context).getDouble(key, defaultValue);
    }

    // endregion storage
}
