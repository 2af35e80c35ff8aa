/*
 * Holds shared string keys, path strings, launch type labels and numeric values for launch
 * handling; apart from the static initializer it has no behaviour.
 */
package com.meituan.msc.common.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LaunchConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7286566998917961268L);
    }

    /**
     * At run time only the string values are compared; the field names are just Java handles, so
     * renaming a field is harmless but changing a value is not.
     */
    public static final String versionKey = "version";
    public static final String descriptionKey = "description";
    /**
     * These are compile-time constants, so other classes inline the values and must be recompiled
     * if one changes here.
     */
    public static final int codeA = 96;
    public static final int codeB = 97;
    public static final int codeC = 99;
    public static final int codeD = 113;
    public static final String idOne = "YOUR_APP_ID_1";
    public static final String idTwo = "YOUR_APP_ID_2";
    public static final String idThree = "YOUR_APP_ID_3";
    /**
     * Page and prefetch paths are absolute and start with a slash, unlike the plain key names
     * around them.
     */
    public static final String storePagePath = "/pages/store/index";
    public static final String targetPathPrefetchKey = "targetPathPrefetch";
    public static final String launchReferKey = "launchRefer";
    public static final String outLinkLchKey = "outlink_lch";
    public static final String outLinkReferKey = "outlink_refer";
    public static final String outLinkColdLaunchKey = "isOutLinkColdLaunch";
    public static final String dspTypeKey = "dspType";
    public static final String appDataPrefetchPath = "/app_data_prefetch";
    public static final String launchSchemeKey = "launch_scheme";
    public static final String buildIdKey = "buildId";
    public static final String checkUpdateUrlKey = "check_update_url";
    public static final String packageInfoKey = "package_info";
    public static final String bundleKey = "bundle";
    public static final String runtimeKey = "runtime";
    public static final String pageIdKey = "pageId";

    /**
     * Labels for kinds of launch and preload steps; spellings are mixed, e.g. App_Router with an
     * underscore, and each must be kept exactly as written for matches to succeed.
     */
    public static final String preloadBaseType = "PreloadBase";
    public static final String preloadBizType = "PreloadBiz";
    public static final String preloadBizPageType = "PreloadBizPage";
    public static final String rePreloadBaseType = "RePreloadBase";
    public static final String launchType = "Launch";
    public static final String routeLaunchType = "RouteLaunch";
    public static final String appRouterType = "App_Router";

    /**
     * As an int compile-time constant, 4000 is copied into every use site, so changing it needs
     * those classes rebuilt.
     */
    public static final int limitValue = 4000;
}
