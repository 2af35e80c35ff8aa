package com.meituan.mtwebkit.internal;

import android.content.pm.PackageInfo;

/**
 * Remote settings of the web view kernel. No config has been received in this build, so the defaults apply.
 */
public final class MTWebViewConfigManager {

    /** Share of events reported, out of 10000; none until a config sets it. */
    private static volatile int sampleRate = 0;

    /** Kernel split strategies as a JSON list; none until a config sets it. */
    private static volatile String splitStrategyListConfig = null;

    private MTWebViewConfigManager() {
    }

    public static int getSampleRate() {
        return sampleRate;
    }

    /** Whether the kernel package is fetched through the Diva loader; off until a config turns it on. */
    public static boolean isUseDivaDownload() {
        return false;
    }

    /** Package info of a downloaded kernel; none has been installed in this build. */
    public static PackageInfo getPackageInfo() {
        return null;
    }

    /** Base URL of the kernel's update API; no config replaces the built-in one. */
    public static String getBaseUrl() {
        return MTWebViewConstants.API_BASE_URL;
    }

    /** Most commands held while the kernel's message channel is not connected. */
    public static int getMaxPendingCommands() {
        return 10;
    }

    public static String getSplitStrategyListConfig() {
        return splitStrategyListConfig;
    }
}
