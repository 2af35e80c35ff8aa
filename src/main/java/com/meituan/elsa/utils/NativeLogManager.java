package com.meituan.elsa.utils;

/**
 * Logging settings for the Elsa native libraries: whether logging is set up, whether the app runs
 * as an offline (debug) build and the log level. Written for the build from its callers: no version
 * of it exists in the tree, and the native libraries are not part of this build, so the settings
 * are only kept here.
 */
public class NativeLogManager {

    private static volatile boolean initialized;
    private static volatile boolean offline;
    private static volatile int logLevel;

    public static void initLog() {
        initialized = true;
    }

    public static void setIsOffline(boolean isOffline) {
        offline = isOffline;
    }

    public static void setLogLevel(int level) {
        logLevel = level;
    }
}
