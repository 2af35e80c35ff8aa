package com.meituan.mmp.lib;

/**
 * Whether the mini-program runtime runs in debug mode.
 */
public final class DebugHelper {

    public static volatile boolean debugEnabled = false;
    /**
     * Whether mini-program web views are debuggable.
     */
    public static volatile boolean debugWebView = false;
    /**
     * Local multi-process override: 0 follows the online config, 1 forces multi-process on, 2
     * forces it off.
     */
    private static volatile int multiProcessMode = 0;

    private DebugHelper() {
    }

    public static boolean isDebug() {
        return debugEnabled;
    }

    public static int getMultiProcessMode() {
        return multiProcessMode;
    }

    public static void setMultiProcessMode(int mode) {
        multiProcessMode = mode;
    }
}
