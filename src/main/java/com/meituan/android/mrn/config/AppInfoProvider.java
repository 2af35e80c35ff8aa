package com.meituan.android.mrn.config;

import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

/** Looks up the host app's AppInfo2 registered with the service loader, once. */
public final class AppInfoProvider {

    private static volatile AppInfo2 appInfo;

    private AppInfoProvider() {
    }

    /** The registered app info, or null when the host registered none. */
    public static AppInfo2 getAppInfo() {
        if (appInfo == null) {
            synchronized (AppInfoProvider.class) {
                if (appInfo == null) {
                    List<AppInfo2> services = ServiceLoader.getServices(AppInfo2.class, null);
                    if (services != null && !services.isEmpty()) {
                        appInfo = services.get(0);
                    }
                }
            }
        }
        return appInfo;
    }

    public static AppInfo2 getInstance() {
        return getAppInfo();
    }
}
