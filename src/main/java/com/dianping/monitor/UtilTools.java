package com.dianping.monitor;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

/**
 * 监控公共标签用到的设备与应用信息。
 */
public final class UtilTools {

    private static final String PLATFORM = "android";

    private UtilTools() {
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getPhoneModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String obtainPlatform() {
        return PLATFORM;
    }

    public static String obtainAppVersion(Context context) {
        return getVersionName(context);
    }

    public static String obtainSysVersion() {
        return transformNullString(getSystemVersion());
    }

    public static String obtainModel() {
        return getPhoneModel();
    }

    /**
     * null 转为 ""，其它原样返回。
     */
    public static String transformNullString(String value) {
        return value == null ? "" : value;
    }

    private static PackageInfo getPackageInfo(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
