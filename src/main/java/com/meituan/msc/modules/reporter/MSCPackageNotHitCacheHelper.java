/*
 * Records, per resource name, which cleanup strategy last removed that cached resource, so a later
 * cache miss can be traced to a named cleanup. The entries sit in one shared concurrent map. It is
 * filled once from JSON in the default SharedPreferences and rewritten in full after each batch of
 * updates. Each entry point calls loadCleanCacheInfos before touching the map, so stored entries
 * are merged in first and a save does not replace the stored JSON with only the new batch. A later
 * record for the same resource name replaces the earlier one.
 */
package com.meituan.msc.modules.reporter;

import android.content.SharedPreferences;
import android.support.annotation.Keep;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.android.paladin.Paladin;
import com.meituan.met.mercury.load.bean.DDResourceCleanData;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MSCPackageNotHitCacheHelper {

    public static final String CLEAN_RESOURCES_INFOS_KEY = "clean_resources_infos";
    /**
     * Codes 20 and 21 are kept apart from the codes 1 to 10 that getCleanStrategyName maps for
     * DDResourceCleanData, so storage-side cleanups resolve to their own names.
     */
    public static final int STORAGE_LRU_CLEAN_STRATEGY = 20;  // Storage 模块的 LRU 清理策略
    public static final int STORAGE_PRELOAD_CLEAN_STRATEGY = 21;  // Storage 模块的 预加载 清理策略
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8779769088033499770L);
    }

    /**
     * The key is the resource name and the value is its most recent cleanup. The concurrent map
     * lets getCleanStrategyName read without taking the lock.
     */
    public static final Map<String, CleanCacheInfo> cleanCacheInfos = new ConcurrentHashMap<>();
    public static final Gson gson = new Gson();
    /**
     * This is volatile so that the unlocked first check in loadCleanCacheInfos sees the true value
     * written inside the lock by another thread.
     */
    public static volatile boolean initialized = false;
    public static final Object lock = new Object();

    private static void loadCleanCacheInfos() {
        // Robust 热修复分发
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "78a0488d50731afb47223ed94475606d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "78a0488d50731afb47223ed94475606d");
            return;
        }
        // Double-checked loading. After the first load the fast path skips the lock, and the
        // second check stops a waiting thread from reading and merging the same JSON again.
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    SharedPreferences preferences = MSCEnvHelper.getDefaultSharedPreferences();
                    String json = preferences.getString(CLEAN_RESOURCES_INFOS_KEY, null);
                    if (json != null) {
                        Map<String, CleanCacheInfo> cacheInfos = gson.fromJson(json, new TypeToken<Map<String, CleanCacheInfo>>() {
                        }.getType());
                        cleanCacheInfos.putAll(cacheInfos);
                    }
                    // This is set even when no JSON is stored, so the preference is read at most
                    // once per process.
                    initialized = true;
                }
            }
        }
    }

    /**
     * Each non-null item becomes an entry keyed by its resource name, holding the strategy code,
     * the resource version in the md5 field, and the deletion timestamp. Null items are skipped.
     */
    public static void saveResourceCleanData(List<DDResourceCleanData> dataList) {
        Object[] args = {dataList};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "a26606c5496af682d81d8f0baccd94c9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "a26606c5496af682d81d8f0baccd94c9");
            return;
        }
        loadCleanCacheInfos();

        SharedPreferences preferences = MSCEnvHelper.getDefaultSharedPreferences();
        SharedPreferences.Editor edit = preferences.edit();

        for (DDResourceCleanData data : dataList) {
            if (data == null) {
                continue;
            }

            CleanCacheInfo info = new CleanCacheInfo(
                    data.getCleanStrategy(),
                    data.getResourceVersion(),
                    data.getDelTimestamp()
            );

            cleanCacheInfos.put(data.getResourceName(), info);
        }

        // The whole map is serialized, not just this batch, so the stored JSON holds every entry
        // in memory at the moment of writing.
        writeCleanCacheInfos(edit);
    }

    private static void writeCleanCacheInfos(SharedPreferences.Editor edit) {
        synchronized (lock) {
            // The lock serializes snapshots, so two concurrent writers do not interleave
            // serialization and apply. apply() queues the disk write and returns without waiting
            // for it.
            edit.putString(CLEAN_RESOURCES_INFOS_KEY, gson.toJson(cleanCacheInfos));
            edit.apply();
        }
    }

    // 每个 CIPSStrategy.h 中 a 为文件路径, b 为 md5
    private static void recordStorageStrategies(String cleanStrategy, List<CIPSStrategy.h> files) {
        Object[] args = {cleanStrategy, files};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c1fec093687cd37884f01dedd2633cb5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "c1fec093687cd37884f01dedd2633cb5");
            return;
        }
        loadCleanCacheInfos();

        SharedPreferences preferences = MSCEnvHelper.getDefaultSharedPreferences();
        SharedPreferences.Editor edit = preferences.edit();

        for (CIPSStrategy.h file : files) {
            if (file == null) {
                continue;
            }

            // The strategy string picks the code. An unknown string logs once per file and stores
            // nothing, yet the map is still rewritten at the end.
            if ("dioCleanStrategy".equals(cleanStrategy)) {
                // storage LRU_Clean_Strategy
                CleanCacheInfo info = new CleanCacheInfo(
                        STORAGE_LRU_CLEAN_STRATEGY,
                        file.b,
                        System.currentTimeMillis()
                );

                String path = file.a;
                if (path != null) {
                    // The resource name is the last path segment cut at its first dot. For
                    // example, "/d/cache/abc.v1.zip" gives "abc". A path with no slash, a trailing
                    // slash, or no dot in the last segment is skipped.
                    int lastIndexOfSeparator = path.lastIndexOf('/');
                    if (lastIndexOfSeparator != -1 && lastIndexOfSeparator < path.length() - 1) {
                        String name = path.substring(lastIndexOfSeparator + 1);
                        int indexOfDot = name.indexOf('.');
                        if (indexOfDot != -1) {
                            String resourceName = name.substring(0, indexOfDot);
                            cleanCacheInfos.put(resourceName, info);
                        }
                    }
                }
            } else if ("cacheCleanStrategy".equals(cleanStrategy)) {
                // storage PreloadCache_Clean_Strategy
                CleanCacheInfo info = new CleanCacheInfo(
                        STORAGE_PRELOAD_CLEAN_STRATEGY,
                        file.b,
                        System.currentTimeMillis()
                );

                String path = file.a;
                if (path != null) {
                    // The segment after the first "msc/" is the resource name and the next segment
                    // is the version. For example, "/files/msc/pkgA/1.2.0/main.js" gives "pkgA"
                    // and "1.2.0". Without a slash after the version, the version becomes
                    // "unknown", and without a slash after the name, nothing is stored.
                    String marker = "msc/";
                    int indexOfMarker = path.indexOf(marker);
                    if (indexOfMarker != -1) {
                        int indexOfSecondSeparator = indexOfMarker + marker.length();
                        int indexOfThirdSeparator = path.indexOf('/', indexOfSecondSeparator);
                        if (indexOfThirdSeparator != -1) {
                            String resourceName = path.substring(indexOfSecondSeparator, indexOfThirdSeparator);
                            int indexOfFourthSeparator = path.indexOf('/', indexOfThirdSeparator + 1);
                            String resourceVersion = indexOfFourthSeparator != -1 ? path.substring(indexOfThirdSeparator + 1, indexOfFourthSeparator) : "unknown";
                            // For this strategy the path-derived version replaces the value first
                            // taken from the file entry.
                            info.md5 = resourceVersion;
                            cleanCacheInfos.put(resourceName, info);
                        }
                    }
                }
            } else {
                ReporterLogger.e("MSCPackageNotHitCacheHelper", "unknown cleanStrategy of storage: " + cleanStrategy);
            }
        }

        writeCleanCacheInfos(edit);
    }


    @Keep
    static class CleanCacheInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int cleanStrategy;
        public String md5;
        public long timestamp;

        public CleanCacheInfo(int cleanStrategy, String md5, long timestamp) {
            this.cleanStrategy = cleanStrategy;
            this.md5 = md5;
            this.timestamp = timestamp;
        }
    }

    /**
     * Returns null when the resource has no entry or its code is not listed. For example, an entry
     * recorded with code 20 returns "storageLRUClean".
     */
    public static String getCleanStrategyName(String resourceName) {
        Object[] args = {resourceName};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "5b4f7aeb3f32aa8191e2106db83609c0",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, null, redirect, true,
                    "5b4f7aeb3f32aa8191e2106db83609c0");
        }
        loadCleanCacheInfos();

        CleanCacheInfo info = cleanCacheInfos.get(resourceName);
        if (info != null) {
            switch (info.cleanStrategy) {
                case 1:
                    return "ddColdStartClean";
                case 2:
                    return "ddLRUMaxSizeClean";
                case 3:
                    return "ddLRUDurationClean";
                case 4:
                    return "ddBizCleanSpecificCache";
                case 5:
                    return "ddBizCleanAllCache";
                case 6:
                    return "ddMultiVersionClean";
                case 7:
                    return "ddExpireClean";
                case 10:
                    return "ddZombieFileClean";
                case STORAGE_LRU_CLEAN_STRATEGY:
                    return "storageLRUClean";
                case STORAGE_PRELOAD_CLEAN_STRATEGY:
                    return "storageCleanPreloadCache";
                default:
                    return null;
            }
        }
        return null;
    }
}
