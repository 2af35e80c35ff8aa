package com.sankuai.waimai.mach.manager_new;

import com.sankuai.waimai.mach.manager.MachManager;
import com.sankuai.waimai.mach.manager.cache.CacheData;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.manager.download.update.BundleInfo;
import com.sankuai.waimai.machpro.bundle.LoadLogger;
import com.sankuai.waimai.machpro.monitor.MonitorReporter;

import java.util.List;

/**
 * The Mach bundle manager that MachManager hands its lookups to (MachManager.bundleManager); the
 * debug tools swap in a wrapper that serves one template from a local server.
 */
public interface ErrorInfo2 {

    boolean isBundleCached(BundleInfo info);

    void preloadBundle(String templateId, int priority, LoadLogger bundleDownloadTrace, MachManager.Callback callback);

    void cacheBundle(String templateId, int priority, MachManager.Callback callback, CacheData data, boolean fromPreload);

    void fetchBundle(String templateId, String version, String etag, String url, MachManager.Callback2 callback2);

    void fetchBundleWithInfo(String templateId, String version, String etag, String url, BundleInfo bundleInfo,
                             MachManager.Callback2 callback2);

    void fetchBundleFull(String templateId, String version, String url, String etag, BundleInfo info, int priority,
                         MachManager.Callback2 callback2, BundleLoadManager.Callback3 callback3,
                         MonitorReporter monitorReporter, LoadLogger loadLogger);

    boolean hasBundle(String templateId);

    boolean hasBundleVersion(String templateId, String version, String etag);

    void updateBundle(String key, String sourcePath);

    CacheItem getBundle(String templateId, String version, String url, String etag);

    /** Where the bundles are kept on the device. */
    String getLocation();

    List<BundleInfo> listBundles();

    CacheItem resolveBundle(String templateId, String version, String url, String etag, BundleInfo info);
}
