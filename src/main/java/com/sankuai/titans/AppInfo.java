package com.sankuai.titans;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.sankuai.meituan.android.knb.KNBWebManager;

/**
 * The host app's identity as the Titans debugger reports it: device id and app id from the KNB
 * environment, app version from the package info. Values are read on each call; null when KNB is
 * not initialised.
 */
public final class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    private AppInfo() {
    }

    public String getDeviceId() {
        KNBWebManager.IEnvironment environment = KNBWebManager.getEnvironment();
        return environment == null ? null : environment.getDeviceId();
    }

    public String getAppId() {
        KNBWebManager.IEnvironment environment = KNBWebManager.getEnvironment();
        return environment == null ? null : environment.getKNBAppId();
    }

    public String getAppVersion() {
        Context context = KNBWebManager.getContext();
        if (context == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            return null;
        }
    }
}
