/*
 * Keeps the route config provider and module info in static fields so monitoring code can read
 * app, build and device values anywhere. init stores both and sets the beta-URL flag on CatConfig;
 * getters reading provider or config throw IllegalStateException until it has run, while the OS
 * and device getters read Build directly and need no init.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dianping.monitor.impl.CatConfig;
import com.meituan.android.paladin.Paladin;
import com.sankuai.mtflutter.mt_flutter_route.config.RouteConfigProvider;
import com.sankuai.mtflutter.mt_flutter_route.mtboost.ModuleInfo2;

public final class MonitorInfo {
    static {
        Paladin.record(-3249456680634272409L);
    }

    public static RouteConfigProvider provider;
    public static ModuleInfo2 config;
    public static String cachedVersionName;

    private static void ensureInitialized() {
        if (provider == null || config == null) {
            throw new IllegalStateException("请初始化 RouteConfigProvider 后再进行日志上报");
        }
    }

    public static void init(RouteConfigProvider provider, ModuleInfo2 config) {
        MonitorInfo.provider = provider;
        MonitorInfo.config = config;
        // provider must not be null, as isBetaUrl is called on it directly.
        CatConfig.setIsBetaUrl(provider.isBetaUrl());
    }

    public static int getVersionCode() {
        ensureInitialized();
        return provider.getVersionCode();
    }

    public static String getVersionName() {
        ensureInitialized();
        return MonitorInfo.resolveVersionName(MonitorInfo.getContext());
    }

    public static Context getContext() {
        ensureInitialized();
        return provider.getContext();
    }

    public static String getAppKey() {
        ensureInitialized();
        return provider.getAppKey();
    }

    /**
     * Returns moduleBuild, while the next two return moduleVersion and moduleName, so the getter
     * names don't line up with the field names.
     */
    public static String getCachedVersion() {
        ensureInitialized();
        return config.moduleBuild;
    }

    public static String getCachedKey() {
        ensureInitialized();
        return config.moduleVersion;
    }

    public static String getCachedChannel() {
        ensureInitialized();
        return config.moduleName;
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    private static String resolveVersionName(Context context) {
        // A null or empty cache triggers a fresh lookup, so a failed lookup is retried on the next
        // call; until one succeeds the result is "".
        if (!TextUtils.isEmpty(cachedVersionName)) {
            return cachedVersionName;
        }

        try {
            cachedVersionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        String versionName = cachedVersionName;
        return versionName == null ? "" : versionName;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getOsName() {
        return "Android";
    }
}
