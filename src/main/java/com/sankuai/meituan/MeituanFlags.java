/*
 * Build and feature flags for the app, as public static fields that are not final, so any code can
 * reassign them at runtime and readers see the current value.
 */
package com.sankuai.meituan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MeituanFlags {

    static {
        Paladin.record(756331311660754526L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Boolean.parseBoolean is true only for the text "true" in any letter case, so this starts as
     * true.
     */
    public static boolean debugEnabled = Boolean.parseBoolean("true");
    public static String packageName = "com.sankuai.meituan";
    public static String buildType = "debug";
    public static String compileMode = "speedCompilation";
    public static int versionCode = 380;
    public static String versionName = "6.8";

    public static boolean loggingEnabled = true;
    public static boolean crashReportingDisabled = false;
    public static boolean cacheEnabled = true;
    public static boolean networkEnabled = true;
    public static boolean testMode = false;
    public static boolean offlineEnabled = true;
    public static String platform = "android";
    public static boolean proxyEnabled = false;
    public static boolean retryEnabled = true;
    public static boolean strictMode = false;
    public static boolean verboseMode = false;
    public static boolean analyticsEnabled = true;
}
