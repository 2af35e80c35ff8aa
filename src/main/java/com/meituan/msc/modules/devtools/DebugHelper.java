package com.meituan.msc.modules.devtools;

import com.meituan.msc.modules.reporter.ReporterLogger;

/**
 * Debug switches of the MSC container, set from the debug panel and its stored preferences.
 * Everything is off by default; keepAliveTime and useMtWebView stay null until chosen.
 */
public final class DebugHelper {
    private static final String TAG = "DebugHelper";

    public static volatile boolean debug;
    public static volatile boolean debugWebView;
    public static volatile boolean debugV8Inspector;
    public static volatile boolean debugWebViewService;
    public static volatile boolean forceWebViewService;
    public static volatile boolean disablePrefetch;
    public static volatile boolean forceSameLayerErrorDowngrade;
    public static volatile boolean keepCachedVersion;
    public static volatile boolean mockPrefetchSubPkgFailed;
    public static volatile boolean v8Inspect;
    /**
     * Custom keep-alive time of a container, in milliseconds.
     */
    public static volatile Long keepAliveTime;
    public static volatile Boolean useMtWebView;
    /**
     * -1 until set; otherwise the stored multi-process mode (0 default, 1 and 2 forced modes).
     */
    private static volatile int multiProcessMode = -1;

    private DebugHelper() {
    }

    public static boolean isDebug() {
        return debug;
    }

    public static void setDebug(boolean isDebug) {
        debug = isDebug;
    }

    public static int getMultiProcessMode() {
        return multiProcessMode;
    }

    public static void setMultiProcessMode(int mode) {
        multiProcessMode = mode;
    }

    public static boolean isUseMtWebView() {
        Boolean use = useMtWebView;
        return use != null && use;
    }

    /**
     * An error found by a debug check; it is logged.
     */
    public static void handleError(Throwable throwable) {
        ReporterLogger.error(TAG, throwable, "handleError");
    }
}
