/*
 * String constants shared by the monitoring code: metric names for page load time, page, render
 * and scroll FPS, render time, fsTime, fsRate, engine load time and Dart exceptions, the logger
 * name, keys for page name, module name, flapId and flapModule, and a status-code key with its
 * string values.
 */
package com.sankuai.mtflutter.mt_flutter_route.mtboost.monitor;

import com.meituan.android.paladin.Paladin;

public final class MonitorKeys {
    static {
        Paladin.record(8770527556936458799L);
    }

    /**
     * As compile-time constants these values are inlined into callers, so a changed value takes
     * effect only where callers are recompiled.
     */
    public static final String pageLoadTimeKey = "MTFPageLoadTime";
    public static final String pageFpsKey = "MTFPageFPS";
    public static final String pageRenderFpsKey = "MTFPageRenderFPS";
    public static final String pageScrollFpsKey = "MTFPageScrollFPS";
    public static final String pageRenderTimeKey = "MTFPageRenderTime";
    public static final String fsTimeKey = "MTF_FSTime";
    public static final String fsRateKey = "MTF_FSRate";
    public static final String engineLoadTimeKey = "MTFEngineLoadTime";
    public static final String dartExceptionKey = "MTFDartException";

    public static final String loggerName = "MTFlutterMonitor";

    public static final String pageNameKey = "pageName";
    public static final String moduleNameKey = "moduleName";
    public static final String flapIdKey = "flapId";
    public static final String flapModuleKey = "flapModule";

    public static final String statusCodeKey = "statusCode";

    /**
     * Values for statusCodeKey, kept as strings rather than numbers.
     */
    public static final String statusCode100 = "100";
    public static final String statusCode101 = "101";
    public static final String statusCode102 = "102";
    public static final String statusCode401 = "401";
    public static final String statusCode402 = "402";
}
