/*
 * Keeps one BlockingQueueCache per url string and reports their contents on a timer. The
 * constructor schedules a task every 60 seconds that drains all caches into PerfData batches
 * grouped by each cache's url key, passes them to NetSerializeManager, and then starts the crash
 * report. It also registers as an application switch monitor: going to the background records the
 * time, and returning more than 60 seconds later clears every cache without reporting it. release
 * stops the timer, the monitor and the serializer but leaves the cache map as it is.
 */
package com.meituan.android.common.performance.cache;

import com.meituan.android.common.performance.common.Configuration;
import com.meituan.android.common.performance.report.PerfData;
import com.meituan.android.common.performance.serialize.NetSerializeManager;
import com.meituan.android.common.performance.statistics.Entity;
import com.meituan.android.common.performance.thread.Task;
import com.meituan.android.common.performance.thread.ThreadManager;
import com.meituan.android.common.performance.utils.ActivityUtil;
import com.meituan.android.common.performance.utils.ApplicationSwitchMonitor;
import com.meituan.android.common.performance.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BlockingQueueCacheManager implements ICacheManager, ApplicationSwitchMonitor {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A concurrent map, so registerCache, getCache and removeCache can run while the timer task
     * walks its entries.
     */
    private ConcurrentHashMap<String, ICache<Entity>> mCacheMap;
    private NetSerializeManager mSerializeManager;
    /**
     * Wall-clock milliseconds of the last switch to the background. 0 means no switch has happened
     * since this manager was built.
     */
    private long mSwitchBackgroundTime;
    private Task mReportTask;

    public BlockingQueueCacheManager() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0203ee8bd50b66ca706fc3977d802a3e", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.mCacheMap = new ConcurrentHashMap<>();
            this.mSerializeManager = new NetSerializeManager();
            this.mSwitchBackgroundTime = 0;
            // This task runs on ThreadManager, and it always does the regular report before the
            // crash report.
            this.mReportTask = new Task() { // from class: com.meituan.android.common.performance.cache.BlockingQueueCacheManager.1
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.meituan.android.common.performance.thread.Task
                public void schedule() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f9a794c99ea6f5184cdd9c6e3fe1cd5", 4611686018427387904L, new Class[0], Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f9a794c99ea6f5184cdd9c6e3fe1cd5", new Class[0], Void.TYPE);
                        return;
                    }
                    BlockingQueueCacheManager.this.StartReportInternal();
                    BlockingQueueCacheManager.this.startCrashReport();
                }
            };
            // The first run comes after 60000 ms, then one every 60000 ms.
            ThreadManager.getInstance().scheduleAtFixedRate(this.mReportTask, 60000L, 60000L);
            LogUtil.d("PerformanceManager", "\u542f\u52a81\u5206\u949f\u5b9a\u65f6\u4e0a\u62a5");
            // Registering here is what routes the foreground and background callbacks below to
            // this manager.
            ActivityUtil.getInstance().addApplicationSwitchMonitor(this);
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0203ee8bd50b66ca706fc3977d802a3e", new Class[0], Void.TYPE);
    }

    @Override // com.meituan.android.common.performance.cache.ICacheManager
    public ICache<Entity> registerCache(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "c0eb01ac98af648d4714a4c347bb2773", 4611686018427387904L, new Class[]{String.class}, ICache.class)) {
            return (ICache) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "c0eb01ac98af648d4714a4c347bb2773", new Class[]{String.class}, ICache.class);
        }
        ICache<Entity> cache = this.mCacheMap.get(url);
        // If two threads register the same url at once, both may build a cache, but putIfAbsent
        // keeps only the first. Both callers get that same instance, and each new cache uses this
        // manager as its limit listener.
        if (cache == null) {
            BlockingQueueCache<Entity> iCache = new BlockingQueueCache<>(this);
            ICache<Entity> preIn = this.mCacheMap.putIfAbsent(url, iCache);
            return preIn == null ? iCache : preIn;
        }
        return cache;
    }

    /**
     * This empties every registered cache but keeps it registered.
     */
    private void removeCacheData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a70bf60ec004123ca4d14676c8b0ae02", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a70bf60ec004123ca4d14676c8b0ae02", new Class[0], Void.TYPE);
            return;
        }
        for (ICache<Entity> cache : this.mCacheMap.values()) {
            cache.removeData();
        }
    }

    @Override // com.meituan.android.common.performance.cache.ICacheManager
    public void removeCache(String url) {
        if (!PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "7f3a645f72521a337de3e66f11c26074", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            // The removed cache is no longer reported, including any data it still holds.
            this.mCacheMap.remove(url);
        } else {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "7f3a645f72521a337de3e66f11c26074", new Class[]{String.class}, Void.TYPE);
        }
    }

    @Override // com.meituan.android.common.performance.cache.ICacheManager
    public ICache<Entity> getCache(String url) {
        return PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "305670d18541535ca6efba7d20883adc", 4611686018427387904L, new Class[]{String.class}, ICache.class) ? (ICache) PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "305670d18541535ca6efba7d20883adc", new Class[]{String.class}, ICache.class) : this.mCacheMap.get(url);
    }

    @Override // com.meituan.android.common.performance.cache.ILimitNotify
    public void limitNotify() {
    }

    @Override // com.meituan.android.common.performance.utils.ApplicationSwitchMonitor
    public void applicationEnterForeground() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53bd0948d7c74e8b0b2717bd7a86997c", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // For example, a switch to the background at time t and back at t+90000 ms clears all
            // caches, since 90000 > 60000; a return at t+30000 keeps them. The stored time is not
            // reset here.
            if (this.mSwitchBackgroundTime != 0 && System.currentTimeMillis() - this.mSwitchBackgroundTime > 60000L) {
                removeCacheData();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53bd0948d7c74e8b0b2717bd7a86997c", new Class[0], Void.TYPE);
    }

    @Override // com.meituan.android.common.performance.utils.ApplicationSwitchMonitor
    public void applicationEnterBackground() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b1d7556f51f640bdede3ca784a76024", 4611686018427387904L, new Class[0], Void.TYPE)) {
            this.mSwitchBackgroundTime = System.currentTimeMillis();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b1d7556f51f640bdede3ca784a76024", new Class[0], Void.TYPE);
        }
    }

    @Override // com.meituan.android.common.performance.cache.ICacheManager
    public void startCrashReport() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "328bbe8744def1516b409dcffdd3c682", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "328bbe8744def1516b409dcffdd3c682", new Class[0], Void.TYPE);
            return;
        }
        this.mSerializeManager.startCrashReport();
    }

    private void StartReportInternal() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0a7040aa9c1e28bf93bcf0d2693a2e5", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0a7040aa9c1e28bf93bcf0d2693a2e5", new Class[0], Void.TYPE);
        } else if (Configuration.getInstance().getIsGetServerConfig()) {
            startReport(this.mCacheMap);
        }
    }

    public void startReport(Map<String, ICache<Entity>> cacheMap) {
        if (!PatchProxy.isSupport(new Object[]{cacheMap}, this, changeQuickRedirect, false, "ad004e86877bc9a4a9fc50a01aa9cb22", 4611686018427387904L, new Class[]{Map.class}, Void.TYPE)) {
            Map<String, ArrayList<PerfData>> map = new HashMap<>();
            for (String k : cacheMap.keySet()) {
                ArrayList<Entity> list = new ArrayList<>();
                ICache<Entity> tmp = cacheMap.get(k);
                // Null and empty caches are skipped.
                if (tmp != null && tmp.size() != 0) {
                    // getAllData drains the cache, so this method sends each element at most once.
                    tmp.getAllData(list);
                    if (list.size() != 0) {
                        // Batches are grouped by url key, not by map key. Two caches with the same
                        // url key become two PerfData entries in one list, and a null url key is
                        // stored under a null HashMap key.
                        ArrayList<PerfData> perfDatas = map.get(tmp.getUrlKey());
                        if (perfDatas == null) {
                            perfDatas = new ArrayList<>();
                            map.put(tmp.getUrlKey(), perfDatas);
                        }
                        // The cache's settings are copied into the batch so the serializer needs
                        // no reference to the cache.
                        PerfData perfData = new PerfData();
                        perfData.mJsonKey = tmp.getJsonKey();
                        perfData.mLocalKey = tmp.getLocalKey();
                        perfData.mLocalCount = tmp.getLocalCacheCount();
                        perfData.mIsLog = tmp.isLogCache();
                        Iterator<Entity> it = list.iterator();
                        while (it.hasNext()) {
                            // Each entity becomes one JSON value in mData, in the order it was
                            // drained.
                            perfData.mData.put(it.next().toJson());
                        }
                        perfDatas.add(perfData);
                    }
                }
            }
            // Serialization is skipped when every cache was empty.
            if (map.size() != 0) {
                this.mSerializeManager.startSerialize(map);
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{cacheMap}, this, changeQuickRedirect, false, "ad004e86877bc9a4a9fc50a01aa9cb22", new Class[]{Map.class}, Void.TYPE);
    }

    @Override // com.meituan.android.common.performance.cache.ICacheManager
    public void release() {
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9cb9b7a98e653414ca16a39eb0fe63d8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            // The switch callbacks stop first, then the timer, then the serializer. The caches and
            // their data stay in mCacheMap.
            ActivityUtil.getInstance().removeApplicationSwitchMonitor(this);
            this.mReportTask.cancel();
            this.mSerializeManager.release();
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9cb9b7a98e653414ca16a39eb0fe63d8", new Class[0], Void.TYPE);
    }
}
