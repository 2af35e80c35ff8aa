package com.sankuai.waimai.foundation.core.common;

/**
 * The app's client info, written field by field when an AppInfo2 is built and read by pages
 * that pass it on as request parameters.
 */
public final class AppInfoStore {
    public static String appVersion;
    public static String sourceId;
    public static String clientId;
    public static String terminal;
    public static String flavor;
    public static String os;
    public static String appName;
    public static String appNameEn;
    public static int bizType;

    private static final AppInfoStore INSTANCE = new AppInfoStore();

    private AppInfoStore() {
    }

    public static AppInfoStore getInstance() {
        return INSTANCE;
    }

    /**
     * The client type sent as wm_ctype: the client id the build set up ("4" by default, the same
     * value the update check sends as cType).
     */
    public String getCtype() {
        return clientId;
    }
}
