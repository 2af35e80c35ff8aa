package com.meituan.mmp.lib.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * Facts about the host app.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The app's label as the launcher shows it; empty when it cannot be read.
     */
    public static String getAppName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ApplicationInfo info = context.getApplicationInfo();
            CharSequence label = context.getPackageManager().getApplicationLabel(info);
            return label == null ? "" : label.toString();
        } catch (Throwable t) {
            return "";
        }
    }
}
