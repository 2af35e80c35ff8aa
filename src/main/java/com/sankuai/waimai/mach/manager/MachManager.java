package com.sankuai.waimai.mach.manager;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager.cache.CacheException;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.mach.manager.monitor.MonitorManager;
import com.sankuai.waimai.mach.manager_new.BundleLoadManager;
import com.sankuai.waimai.mach.manager_new.ErrorInfo2;
import com.sankuai.waimai.mach.manager_new.download.DownloadConfig;
import com.sankuai.waimai.machpro.bundle.LoadLogger;
import com.sankuai.waimai.machpro.bundle.MPBundleFilter;
import com.sankuai.waimai.machpro.monitor.MonitorReporter;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands out cached Mach bundles by name, through bundleManager. This build keeps no bundle store
 * and downloads nothing, so the stock bundle manager misses every lookup: the sync load gives
 * null, the async one fails with code 17807. The debug tools may put a local-server wrapper in
 * its place (LocalServerBundleManager).
 */
public class MachManager {

    public static final int CODE_NOT_FOUND = 17807;

    private static final MachManager INSTANCE = new MachManager();

    private final MonitorManager monitorManager = new MonitorManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The bundle manager lookups go through. */
    public ErrorInfo2 bundleManager = new StockBundleManager();

    public static MachManager getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the manager up again; no bundle store is kept, so there is nothing to set up.
     */
    public static void init() {
    }

    /** The bundles the bundle manager knows of; a list of the caller's own. */
    public List<BundleInfo> getBundleInfoList() {
        return new ArrayList<>(bundleManager.listBundles());
    }

    public MonitorManager getMonitorManager() {
        return monitorManager;
    }

    /**
     * Returns the cached bundle of that name, or null (always null: no bundle store).
     */
    public CacheItem loadCacheItem(String name, String id, String group, String biz) {
        return bundleManager.getBundle(name, null, null, null);
    }

    /**
     * Fetches the bundle through the bundle manager; the answer comes to the callback.
     */
    public void loadCacheItemAsync(String name, String id, String group, String biz, final Callback2 callback) {
        if (callback == null) {
            return;
        }
        bundleManager.fetchBundle(name, null, null, null, callback);
    }

    /** The version of the named bundle that the bundle manager knows of, or null. */
    public String getBundleVersion(String bundleName) {
        for (BundleInfo info : getBundleInfoList()) {
            if (info != null && bundleName != null && bundleName.equals(info.getName())) {
                return info.getBundleVersion();
            }
        }
        return null;
    }

    /**
     * Loads a Mach Pro page's main bundle through the bundle manager. The callback is told once, on
     * the main thread: with the bundle, or with the failure, or with code 17807 when no answer came
     * within timeoutMs.
     */
    public void loadBundle(String bundleName, int timeoutMs, MPBundleFilter filter, LoadCallback callback) {
        loadWithTimeout(bundleName, timeoutMs, callback);
    }

    /** Loads a sub-bundle of the given main bundle, as loadBundle does. */
    public void loadSubBundle(String bundleName, int timeoutMs, LoadCallback callback, CacheData mainBundle, boolean preload) {
        loadWithTimeout(bundleName, timeoutMs, callback);
    }

    private void loadWithTimeout(String bundleName, int timeoutMs, final LoadCallback callback) {
        if (callback == null) {
            return;
        }
        final boolean[] answered = new boolean[1];
        final Runnable timeout = new Runnable() {
            @Override
            public void run() {
                if (!answered[0]) {
                    answered[0] = true;
                    callback.onFailure(new CacheException(CODE_NOT_FOUND));
                }
            }
        };
        mainHandler.postDelayed(timeout, timeoutMs);
        bundleManager.fetchBundle(bundleName, null, null, null, new Callback2() {
            @Override
            public void onLoaded(@NonNull final CacheItem cacheItem) {
                answer(cacheItem instanceof CacheData ? (CacheData) cacheItem : null, null);
            }

            @Override
            public void onLoadFailed(@NonNull final CacheException e) {
                answer(null, e);
            }

            private void answer(final CacheData data, final CacheException e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (answered[0]) {
                            return;
                        }
                        answered[0] = true;
                        mainHandler.removeCallbacks(timeout);
                        if (data != null) {
                            callback.onSuccess(data);
                        } else {
                            callback.onFailure(e != null ? e : new CacheException(CODE_NOT_FOUND));
                        }
                    }
                });
            }
        });
    }

    /** Told how a Mach Pro bundle load ended. */
    public interface LoadCallback {
        void onSuccess(@NonNull CacheData cacheData);

        void onFailure(@NonNull CacheException exception);
    }

    /** Told when a preload or cache of a bundle is done. */
    public interface Callback {
    }

    public interface Callback2 {
        void onLoaded(@NonNull CacheItem cacheItem);

        void onLoadFailed(@NonNull CacheException e);

        /** The bundle managers' name for onLoaded. */
        default void onSuccess(@NonNull CacheItem cacheItem) {
            onLoaded(cacheItem);
        }

        /** The bundle managers' name for onLoadFailed. */
        default void onError(@NonNull CacheException e) {
            onLoadFailed(e);
        }
    }

    /** The stock bundle manager: no bundle is stored, so every lookup misses. */
    private final class StockBundleManager implements ErrorInfo2 {

        @Override
        public boolean isBundleCached(BundleInfo info) {
            return info != null && hasBundle(info.getMachId());
        }

        @Override
        public void preloadBundle(String templateId, int priority, LoadLogger bundleDownloadTrace, Callback callback) {
        }

        @Override
        public void cacheBundle(String templateId, int priority, Callback callback, CacheData data, boolean fromPreload) {
        }

        @Override
        public void fetchBundle(String templateId, String version, String etag, String url, Callback2 callback2) {
            fetchBundleFull(templateId, version, url, etag, null, 0, callback2, null, null, null);
        }

        @Override
        public void fetchBundleWithInfo(String templateId, String version, String etag, String url, BundleInfo bundleInfo,
                                        Callback2 callback2) {
            fetchBundleFull(templateId, version, url, etag, bundleInfo, 0, callback2, null, null, null);
        }

        /** Answers on the main thread with what resolveBundle finds. */
        @Override
        public void fetchBundleFull(String templateId, String version, String url, String etag, BundleInfo info,
                                    int priority, final Callback2 callback2, BundleLoadManager.Callback3 callback3,
                                    MonitorReporter monitorReporter, LoadLogger loadLogger) {
            final CacheItem item = resolveBundle(templateId, version, url, etag, info);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (item != null) {
                        callback2.onSuccess(item);
                    } else {
                        callback2.onError(new CacheException(CODE_NOT_FOUND));
                    }
                }
            });
        }

        @Override
        public boolean hasBundle(String templateId) {
            return getBundle(templateId, null, null, null) != null;
        }

        @Override
        public boolean hasBundleVersion(String templateId, String version, String etag) {
            return getBundle(templateId, version, null, etag) != null;
        }

        @Override
        public void updateBundle(String key, String sourcePath) {
        }

        @Override
        public CacheItem getBundle(String templateId, String version, String url, String etag) {
            return resolveBundle(templateId, version, url, etag, null);
        }

        @Override
        public String getLocation() {
            return DownloadConfig.getMachBundleDir();
        }

        @Override
        public List<BundleInfo> listBundles() {
            return com.sankuai.waimai.mach.manager_new.MachManager.getInstance().getBundleInfos();
        }

        @Override
        public CacheItem resolveBundle(String templateId, String version, String url, String etag, BundleInfo info) {
            return null;
        }
    }
}
