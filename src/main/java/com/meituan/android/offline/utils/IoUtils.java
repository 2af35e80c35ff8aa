/*
 * Caches the app's version name and code from the package manager on first use, and closes streams
 * while ignoring any close errors.
 */
package com.meituan.android.offline.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.Closeable;

public final class IoUtils {

    public static final String TAG = "OfflineUtils";

    /**
     * -1 means the version code has not been loaded yet.
     */
    public static int versionCode = -1;

    public static String versionName;

    private static void loadVersionInfo(Context context) {
        // The package manager is queried only while either cached value is missing; if the lookup
        // throws, the fields keep their old values and the next call tries again.
        if (TextUtils.isEmpty(versionName) || (versionCode == -1)) {
            try {
                final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 16384);
                versionName = packageInfo.versionName;
                versionCode = packageInfo.versionCode;
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
    }

    /**
     * 获取当前应用versionName
     */
    private static String getVersionName(Context context) {
        loadVersionInfo(context);
        return versionName;
    }

    /**
     * 获取当前应用versionCode
     */
    private static int getVersionCode(Context context) {
        loadVersionInfo(context);
        return versionCode;
    }

    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // ignore
            }
        }
    }
}
