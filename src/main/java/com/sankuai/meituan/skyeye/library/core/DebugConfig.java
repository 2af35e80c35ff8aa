package com.sankuai.meituan.skyeye.library.core;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Debug switches of the SkyEye monitor, and the static entry point business code reports its
 * events through. A success report is a normal event; a failure report carries a describe text
 * and is sent as abnormal.
 */
public final class DebugConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Prints each report and cache step to stdout.
     */
    public static volatile boolean DEBUG = false;
    /**
     * Prints a line whenever a switch blocks a report.
     */
    public static volatile boolean blockLogEnabled = false;
    /**
     * Applies the module and URL switches of SwitchManager. Off lets every report through.
     */
    public static volatile boolean filterEnabled = true;
    /**
     * Stops page jump reports, except those for URIs prefixed "NORMAL-".
     */
    public static volatile boolean reportBlocked = false;
    /**
     * Sends route downgrade events straight to Babel instead of through ReportCache.
     */
    public static volatile boolean babelLog = true;
    /**
     * Supplies page data added to every report; null adds none.
     */
    public static volatile SkyeyeMonitorImpl.ProviderCallback providerCallback;
    /**
     * Belong used when no page is known.
     */
    public static final String DEFAULT_BELONG = "unknown";

    static {
        Paladin.record(-2315476094188123457L);
    }

    private DebugConfig() {
    }

    public static boolean isDebug() {
        return DEBUG;
    }

    public static boolean isFilterEnabled() {
        return filterEnabled;
    }

    public static boolean isReportBlocked() {
        return reportBlocked;
    }

    public static boolean useBabelLog() {
        return babelLog;
    }

    public static SkyeyeMonitorImpl.ProviderCallback getConfig() {
        return providerCallback;
    }

    public static SkyeyeMonitorImpl getMonitor() {
        return SkyeyeMonitorImpl.getInstance();
    }

    public static String getDefaultBelong() {
        return DEFAULT_BELONG;
    }

    /**
     * The class name of the current activity, which owns what is reported now.
     */
    public static String getBelong() {
        WeakReference<Activity> ref = ActivityStackTracker.currentActivityRef;
        Activity activity = ref == null ? null : ref.get();
        return activity == null ? getDefaultBelong() : activity.getClass().getName();
    }

    public static String getBelong(boolean useBelong) {
        return useBelong ? getBelong() : getDefaultBelong();
    }

    public static void reportSuccess(String business, String module, String type, Map map) {
        getMonitor().reportSuccess(business, module, type, map);
    }

    public static void reportFailure(String business, String module, String type, String describe, Map map) {
        getMonitor().reportFailure(business, module, type, describe, map);
    }

    public static void report(String business, String module, String type, Map map) {
        reportSuccess(business, module, type, map);
    }

    public static void reportWithMessage(String business, String module, String type, String describe, Map map) {
        reportFailure(business, module, type, describe, map);
    }
}
