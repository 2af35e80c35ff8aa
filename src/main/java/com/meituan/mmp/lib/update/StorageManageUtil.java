/*
 * Static helper that routes storage calls through CIPSStrategy, always with the argument 2. It
 * caches a storage path and an LRU config in volatile static fields, and it tracks the app ids
 * whose pre-download was refused. Callers build cache items and entries with the builder methods.
 * Items go to cleanItem; entries are wrapped in a result from buildCleanData and passed to
 * runLruClean. scheduleLruClean hands over a callable that defers to
 * PackageManageUtil.cleanPackages.
 */
package com.meituan.mmp.lib.update;

import android.support.annotation.NonNull;

import com.meituan.android.cipstorage.CIPSStrategy;
import com.meituan.mmp.lib.config.ConfigHelper;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.mmp.main.MMPEnvHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;

public class StorageManageUtil {

    /**
     * Filled lazily by getStoragePath without a lock, so two concurrent first calls may each
     * compute it; volatile makes the stored value visible to other threads.
     */
    public static volatile String storagePath;

    public static volatile CIPSStrategy.d lruConfig;

    /**
     * A copy-on-write set lets isPreDownloaded read without a lock while isPreDownloadAllowed adds
     * keys; nothing here ever removes an entry.
     */
    public static Set<String> preDownloadedKeys = new CopyOnWriteArraySet<>();

    public static int getLruCount() {
        return CIPSStrategy.b(MMPEnvHelper.getContext());
    }

    private static boolean isLruEnabled() {
        return CIPSStrategy.a(MMPEnvHelper.getContext());
    }

    /**
     * 获取存储路径
     *
     * @return path
     */
    public static String getStoragePath() {
        if (StorageManageUtil.storagePath == null) {
            storagePath = CIPSStrategy.a(2);
        }
        return storagePath;
    }

    public static int getLruMaxSize() {
        return getLruConfig().d_3;
    }

    public static int getLruMinSize() {
        return getLruConfig().e;
    }

    public static int getLruTarget() {
        return getLruConfig().f;
    }

    @NonNull
    public static CIPSStrategy.d getLruConfig() {
        // Double-checked locking: once the field is set, this unlocked read skips the lock, and
        // the second check inside the lock stops two threads from both fetching.
        if (StorageManageUtil.lruConfig == null) {
            synchronized (StorageManageUtil.class) {
                if (StorageManageUtil.lruConfig == null) {
                    lruConfig = CIPSStrategy.a(2, MMPEnvHelper.getContext());
                }
                // Fallback when the fetch gives null: the limit is the base plus the extra limit
                // from ConfigHelper, so this method never returns null.
                if (StorageManageUtil.lruConfig == null) {
                    TraceLogger.warn("getLRUConfigWithFramework null");
                    CIPSStrategy.d lruConfig = new CIPSStrategy.d(ConfigHelper.getBaseStorageLimit() + ConfigHelper.getExtraStorageLimit(), 0);
                    StorageManageUtil.lruConfig = lruConfig;
                }
            }
        }
        return StorageManageUtil.lruConfig;
    }

    public static void cleanItem(CIPSStrategy.i cache) {
        // Wraps the single item in a one-element list so it takes the same batch request path as
        // cleanItems.
        List<CIPSStrategy.i> cleanItems = new ArrayList<>();
        cleanItems.add(cache);
        cleanItems(cleanItems);
    }

    private static void cleanItems(List<CIPSStrategy.i> cleanItems) {
        CIPSStrategy.a request = new CIPSStrategy.a();
        request.a = cleanItems;
        CIPSStrategy.a(2, request);
    }

    public static void runLruClean(CIPSStrategy.c result) {
        CIPSStrategy.a(2, result);
    }

    public static CIPSStrategy.c buildCleanData(final long userType, final int totalCount, final int totalSize, final List<CIPSStrategy.h> cleaned, final List<CIPSStrategy.h> failed) {
        CIPSStrategy.c result = new CIPSStrategy.c();
        result.b = totalSize;
        result.a = totalCount;
        result.c = userType;
        result.d = cleaned;
        result.e = failed;
        // Logs the whole result as JSON before returning it, so every clean summary built here is
        // traced.
        TraceLogger.info("getLRUCleanData", ListenerFactory.getInstance().getGson().toJson(result));
        return result;
    }

    public static CIPSStrategy.i buildCacheItem(final String key, final long size) {
        CIPSStrategy.i item = new CIPSStrategy.i();
        item.a = key;
        item.c = size;
        return item;
    }

    public static CIPSStrategy.h newCacheEntry(final String key, final long size) {
        // Delegates with a time cost of 0 and a null class name.
        return buildCacheEntry(key, size, 0, null);
    }

    public static CIPSStrategy.h buildCacheEntry(final String key, final long size, final int timeCost, final String clsName) {
        CIPSStrategy.h cache = new CIPSStrategy.h();
        cache.a = key;
        cache.c = size;
        cache.d = timeCost;
        cache.e = clsName;
        return cache;
    }

    public static void scheduleLruClean() {
        CIPSStrategy.a(2, new Callable<CIPSStrategy.c>() {
            @Override
            public CIPSStrategy.c call() throws Exception {
                // Only the callable is handed over here; this method does not run the cleanup or
                // wait for its result.
                return PackageManageUtil.cleanPackages();
            }
        });
    }

    public static boolean isPreDownloaded(String appId) {
        // A null id counts as not pre-downloaded and is never looked up in the set.
        if (appId == null) {
            return false;
        }
        return preDownloadedKeys.contains(appId);
    }

    public static boolean isPreDownloadAllowed(String appId) {
        // Allowed exactly when the strategy call returns false; a refusal records the id, so later
        // isPreDownloaded calls for it return true.
        boolean allow = !CIPSStrategy.a(2, appId);
        if (!allow) { preDownloadedKeys.add(appId); }
        TraceLogger.debug("StorageManageUtil isPreDownloadAllowed", appId, allow);
        return allow;
    }
}
