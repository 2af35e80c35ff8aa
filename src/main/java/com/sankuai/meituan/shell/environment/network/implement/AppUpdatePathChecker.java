package com.sankuai.meituan.shell.environment.network.implement;

/**
 * Tells the app-update check requests apart; the debug host interceptors leave those on their
 * original host instead of rewriting them for the chosen test environment.
 */
public final class AppUpdatePathChecker {
    /** Path of the upgrade check, GET BASE/upgrade/APP_NAME (see UpgradeManager). */
    public static final String APP_UPDATE_CHECK_PATH = "/upgrade/";

    private AppUpdatePathChecker() {
    }

    public static boolean isAppUpdateCheckUrl(String url) {
        return url != null && url.contains(APP_UPDATE_CHECK_PATH);
    }
}
