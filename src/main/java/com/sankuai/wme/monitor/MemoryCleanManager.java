/*
 * Frees cached memory across the app and tells the rest of the app that memory is low.
 * clearAllMemory runs clearJvmMemory and then sends a local "on_low_memory" broadcast.
 * clearJvmMemory only queues work through ThreadManager: the image memory cache and SpManager's
 * caches are cleared on the UI thread, the image disk cache on a background thread, and the
 * location caches in a separate background task. The location task reaches private members of the
 * location library by reflection and holds that library's own locks while clearing. Because the
 * clearing is queued, the broadcast goes out without waiting for it to finish.
 */
package com.sankuai.wme.monitor;

import android.content.ComponentCallbacks2;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.common.locate.locator.GearsLocator;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.locator.imp.MasterLocatorHolder;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ReflectionHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description:内存管理类
 */
public final class MemoryCleanManager {

    public static final String TAG = "MemoryCleanManager";
    /**
     * Patch redirect read by the PatchProxy guards in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4024434953025042796L);
    }

    /**
     * Private, so the holder's instance is the only one.
     */
    private MemoryCleanManager() {

    }

    /**
     * Returns the shared instance; the holder class is initialized, and the instance built, on the
     * first call.
     */
    public static MemoryCleanManager getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "da2751efeede1c012e9d34f3a79a9ba0", 4611686018427387904L)) {
            return (MemoryCleanManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "da2751efeede1c012e9d34f3a79a9ba0");
        }
        return InstanceHolder.get();
    }

    /**
     * The JVM initializes this class once, on first access, which gives lazy creation of a single
     * instance without explicit locking.
     */
    private static final class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final MemoryCleanManager INSTANCE;

        static {
            INSTANCE = new MemoryCleanManager();
        }

        public InstanceHolder() {
        }

        public static MemoryCleanManager get() {
            return INSTANCE;
        }
    }

    /**
     * Clears everything for TRIM_MEMORY_UI_HIDDEN and higher levels: for example,
     * TRIM_MEMORY_BACKGROUND (40) clears, while TRIM_MEMORY_RUNNING_LOW (10) does nothing.
     */
    private void trimMemoryIfNeeded(int level) {
        if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            clearAllMemory();
        }
    }

    /**
     * 内存清理,包括image cache及其它缓存, 并发送低内存广播
     */
    public final void clearAllMemory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78140958c977ebee5a4c8e41afc27da4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78140958c977ebee5a4c8e41afc27da4");
            return;
        }

        AppLogger.logInfo(TAG, "clearAllMemory");
        // This call only queues the clearing, so the broadcast below can reach receivers before
        // the caches are empty.
        clearJvmMemory();
        sendLowMemoryBroadcast();
    }

    public final void clearJvmMemory() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a81733f9b891c857f7c82309f9bd43ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a81733f9b891c857f7c82309f9bd43ee");
            return;
        }
        AppLogger.logInfo(TAG, "clearJvmMemory");

        // The image memory cache and SpManager's caches are cleared on the UI thread.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public final void run() {
                // 清理image cache
                if (com.sankuai.meituan.mtimageloader.loader.ImageLoader2.getInstance() != null) {
                    ImageLoaderConfig.clearMemoryCache();
                }
                SpManager spManager = SpManager.getInstance();
                // Clearing inside a synchronized block on the cache object excludes other code
                // that locks the same object; classKeyCache below is cleared without a lock.
                if (spManager.cache != null) {
                    synchronized (spManager.cache) {
                        spManager.cache.clear();
                    }
                }
                if (spManager.classKeyCache != null) {
                    spManager.classKeyCache.clear();
                }
            }
        });
        // The disk cache is cleared on a background thread, apart from the memory work.
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public final void run() {
                // 清理磁盘缓存
                ImageLoaderConfig.clearDiskCache();
            }
        });
        clearLocationCache();
    }

    private void clearLocationCache() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a9e9a24fd64c2f37e5ba699859b1fff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a9e9a24fd64c2f37e5ba699859b1fff");
            return;
        }
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, new Runnable() {
            @Override
            public final void run() {
                AppLogger.logInfo(TAG, "clearLocationCache");
                try {

                    // Reads the master locator's private locators list by reflection.
                    ArrayList locators = (ArrayList) ReflectionHelper.getFieldValue(MasterLocatorHolder.getInstance().masterLocator, "locators");
                    GearsLocator gearsLocator = null;
                    for (Object o : locators) {
                        // Matches only a locator whose class is exactly GearsLocator; subclasses
                        // do not match.
                        if (o.getClass() == GearsLocator.class) {
                            gearsLocator = (GearsLocator) o;
                            break;
                        }
                    }

                    // Holding the locator's mCacheLock while clearAllCache runs serializes the
                    // clear with any code that locks the same object.
                    Object cacheLock = ReflectionHelper.getFieldValue(gearsLocator, "mCacheLock");
                    synchronized (cacheLock) {
                        try {
                            ReflectionHelper.invokeMethod(gearsLocator, "clearAllCache");
                        } catch (Exception e) {
                            AppLogger.logException(e);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logException(e);
                }

                try {
                    // 通过反射获取 LocationUtils 的 GeoHashMap 并清空
                    HashMap geoHashMap = (HashMap) ReflectionHelper.getStaticFieldValue(LocationUtils.class, "GeoHashMap");
                    // The map is cleared while holding its own monitor.
                    synchronized (geoHashMap) {
                        try {
                            geoHashMap.clear();
                        } catch (Exception e) {
                            AppLogger.logException(e);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppLogger.logException(e);
                }

            }
        });
    }

    private void sendLowMemoryBroadcast() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b8e118e112cf75d0581c80156510e120", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b8e118e112cf75d0581c80156510e120");
            return;
        }
        // Limited to this app's package and sent through LocalBroadcastManager, so only receivers
        // registered in this process get it.
        Intent intent = new Intent("on_low_memory");
        intent.setPackage(AppEnv.getContext().getPackageName());
        LocalBroadcastManager.getInstance(AppEnv.getContext()).sendBroadcast(intent);
    }

    private void placeholder() {
    }
}
