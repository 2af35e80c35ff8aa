package com.meituan.android.base;

/**
 * Process-wide device and app identity values, filled in by the host app at start-up and read
 * by reporting code. Fields stay null (0 for buildNumber) until assigned; SessionManager keeps
 * sessionTag and experimentGroup up to date.
 */
public final class SystemInfo {
    public static String brandName;
    public static int buildNumber;
    public static String channel;
    public static String deviceToken;
    public static String experimentGroup;
    public static String imei;
    public static String legacyUuid;
    public static String sessionTag;
    public static String unionId;
    public static String utmSource;
    public static String uuid;
    public static String versionName;
}
