package com.meituan.passport;

/**
 * Whether the passport SDK runs as a debug build, which turns on its console output and makes
 * programming errors throw.
 */
public final class DebugConfig {

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return BuildConfig.DEBUG;
    }

    public static boolean a() {
        return isDebug();
    }
}
