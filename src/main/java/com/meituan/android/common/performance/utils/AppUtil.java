package com.meituan.android.common.performance.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

/**
 * App facts the performance reports send along.
 */
public class AppUtil {

    /** versionName of the app, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }
}
