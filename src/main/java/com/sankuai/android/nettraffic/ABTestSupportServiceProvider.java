package com.sankuai.android.nettraffic;

/**
 * The app identity that net traffic records and uploads carry, set when counting starts.
 */
public final class ABTestSupportServiceProvider {
    public static volatile String appName;
    public static volatile String appVersion;
    public static volatile String channel;

    private ABTestSupportServiceProvider() {
    }
}
