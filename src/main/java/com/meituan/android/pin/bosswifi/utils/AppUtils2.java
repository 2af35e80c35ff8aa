/*
 * Answers questions about the host application through the application context from
 * ActivityUtils2. The package name and version name are read from the package manager on first
 * request and kept in static fields. getVersionName looks up its package through getPackageName2,
 * so both caches fill together. Other helpers test whether a package is installed, or whether the
 * host's own package equals one of the listed names. The SDK version and project code come back as
 * fixed strings.
 */
package com.meituan.android.pin.bosswifi.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;

public final class AppUtils2 {

    public static final String TAG = "AppUtils";

    public static final String MEITUAN_PACKAGE = "com.sankuai.meituan";
    public static final String MERCHANT_PACKAGE = "com.sankuai.meituan.merchant";
    public static final String HOMEBREW_PACKAGE = "com.sankuai.meituan.dispatch.homebrew";
    public static final String CROWDSOURCE_PACKAGE = "com.sankuai.meituan.dispatch.crowdsource";
    public static final String SAMPLE_PACKAGE = "com.meituan.android.pin.bosswifi.sample";

    /**
     * Lazily filled caches. Null and the empty string both count as not yet loaded, because the
     * getters test them with TextUtils.isEmpty.
     */
    public static String packageName = null;
    public static String versionName = null;

    static {
        Paladin.record(3242517831725438704L);
    }

    /**
     * Returns true only when getPackageInfo finds the package. A null context, a null package
     * manager and the NameNotFoundException thrown for an unknown package all give false.
     */
    private static boolean isPackageInstalled(Context context, String packageName) {
        if (context == null) {
            return false;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager == null) {
                return false;
            }
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static boolean isMeituanInstalled() {
        return isPackageInstalled(ActivityUtils2.getAppContext(), MEITUAN_PACKAGE);
    }

    public static String getPackageName2() {
        if (TextUtils.isEmpty(packageName)) {
            packageName = ActivityUtils2.getAppContext().getPackageName();
        }
        return packageName;
    }

    public static String getVersionName() {
        if (TextUtils.isEmpty(versionName)) {
            try {
                versionName = ActivityUtils2.getAppContext().getPackageManager().getPackageInfo(getPackageName2(),
                        0).versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
                // Returns the empty string without caching it, so the next call queries the
                // package manager again.
                return "";
            }
        }
        return versionName;
    }

    @SuppressWarnings("unused")
    private static int getMetaDataInt(Context context, String name, String key) {
        try {
            ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(
                    name,
                    PackageManager.GET_META_DATA
            );
            if (appInfo.metaData != null) {
                for (String metaKey : appInfo.metaData.keySet()) {
                    LogUtils2.info("PinWifiManager", "Meta Key: " + metaKey + ", Meta Value: " + appInfo.metaData.get(metaKey));
                }
                return appInfo.metaData.getInt(key);
            }
        } catch (Throwable ex) {
            LogUtils2.error("PinWifiManager", "getMetaData error = " + ex.getMessage());
        }
        return -1;
    }

    private static boolean isMerchantApp() {
        return getPackageName2().equals(MERCHANT_PACKAGE);
    }

    private static boolean isMeituanApp() {
        return getPackageName2().equals(MEITUAN_PACKAGE);
    }

    private static boolean isHomebrewApp() {
        return getPackageName2().equals(HOMEBREW_PACKAGE);
    }

    private static boolean isCrowdsourceApp() {
        return getPackageName2().equals(CROWDSOURCE_PACKAGE);
    }

    private static boolean isSampleApp() {
        return getPackageName2().equals(SAMPLE_PACKAGE);
    }

    /**
     * A constant for this library, unlike getVersionName, which reports the host application's
     * version.
     */
    public static String getSdkVersion() {
        return "1.0.1.168";
    }

    public static String getProjectCode() {
        return "wme";
    }
}
