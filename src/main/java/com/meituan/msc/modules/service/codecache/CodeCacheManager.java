package com.meituan.msc.modules.service.codecache;

import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps which package each app's JS code cache is to be made from (the app's version and its
 * package), so the JS engine can compile it ahead of the launch. No JS engine is bundled in this
 * build, so the packages only wait here.
 */
public final class CodeCacheManager {

    private static final CodeCacheManager INSTANCE = new CodeCacheManager();

    private final Map<String, PackageInfoWrapper> pending = new ConcurrentHashMap<>();

    private CodeCacheManager() {
    }

    public static CodeCacheManager getInstance() {
        return INSTANCE;
    }

    public void saveCache(String appId, String version, PackageInfoWrapper packageInfo) {
        if (appId == null || packageInfo == null) {
            return;
        }
        pending.put(appId + "@" + version, packageInfo);
    }

    /** The package the code cache of the app's version is to be made from, or null. */
    public PackageInfoWrapper getPendingPackage(String appId, String version) {
        return pending.get(appId + "@" + version);
    }
}
