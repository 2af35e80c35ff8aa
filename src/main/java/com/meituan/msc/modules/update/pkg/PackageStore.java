package com.meituan.msc.modules.update.pkg;

import android.support.annotation.Nullable;

import com.meituan.msc.modules.update.bean.PackageInfoWrapper;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The main packages downloaded ahead of a launch, by app id: a launch takes its app's package from
 * here instead of loading it again.
 */
public final class PackageStore {

    private static final Map<String, PackageInfoWrapper> packages = new ConcurrentHashMap<>();

    private PackageStore() {
    }

    public static void save(String appId, PackageInfoWrapper packageInfo) {
        if (appId != null && packageInfo != null) {
            packages.put(appId, packageInfo);
        }
    }

    @Nullable
    public static PackageInfoWrapper get(String appId) {
        return appId == null ? null : packages.get(appId);
    }

    public static void remove(String appId) {
        if (appId != null) {
            packages.remove(appId);
        }
    }
}
