package com.meituan.android.risk.mtretrofit.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * The app's version name and package name for the signing query parameters; null when unknown.
 */
public final class AppInfoUtils {

    public static String getVersionName(Context context) {
        if (context == null) {
            return null;
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info != null ? info.versionName : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static String getPackageName(Context context) {
        return context != null ? context.getPackageName() : null;
    }
}
