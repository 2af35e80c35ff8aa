package com.meituan.android.common.unionid.oneid.util;

/**
 * App state shared with the id SDK: whether the app is in the foreground, as the host reports it.
 */
public final class AppUtil {

    private static volatile boolean isForeground = false;

    private AppUtil() {
    }

    public static void setIsForeground(boolean foreground) {
        isForeground = foreground;
    }

    public static boolean isForeground() {
        return isForeground;
    }
}
