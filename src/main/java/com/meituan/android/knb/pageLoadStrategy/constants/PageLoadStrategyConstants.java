/*
 * Shared string keys for page-load strategy logging and config parsing. The last four name the
 * JSON nodes PageLoadStrategyConfig walks: remote_condition and knb_startup_params sit directly in
 * a urlSetId entry, while device_level and check_offline_bundle_unavailable sit inside
 * remote_condition.
 */
package com.meituan.android.knb.pageLoadStrategy.constants;

import com.meituan.android.paladin.Paladin;

public final class PageLoadStrategyConstants {
    /**
     * Log category PageLoadStrategyConfig passes to KnbLog.
     */
    public static final String KNB_PAGE_LOAD_STRATEGY = "knb_pageLoadStrategy";

    public static final String RESOURCE_OFFLINE = "knb_resource_offline";
    public static final String OFFLINE_AVAILABLE = "offline_available";
    public static final String OFFLINE_UNAVAILABLE = "offline_unavailable";

    public static final String FORCE_SSR = "mt_force_ssr";

    public static final String DEVICE_LEVEL_KEY = "deviceLevel";
    public static final String OFFLINE_PACKAGE_UNAVAILABLE = "offlinePackageUnavailable";

    public static final String REMOTE_CONDITION = "remote_condition";
    public static final String STARTUP_PARAMS = "knb_startup_params";
    public static final String DEVICE_LEVEL = "device_level";
    public static final String CHECK_OFFLINE_BUNDLE_UNAVAILABLE = "check_offline_bundle_unavailable";

    static {
        Paladin.record(8012498438252417283L);
    }
}
