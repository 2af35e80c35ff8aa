package com.meituan.mtwebkit.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

/**
 * Remote settings of the web view kernel. No config has been received in this build, so the defaults apply.
 */
public final class MTWebViewConfigManager {

    /** Share of events reported, out of 10000; none until a config sets it. */
    private static volatile int sampleRate = 0;

    /** Kernel split strategies as a JSON list; none until a config sets it. */
    private static volatile String splitStrategyListConfig = null;

    /** Local store of the kernel's counters (load failures, ...). */
    private static final String SP_NAME = "mtwebview_config";

    private MTWebViewConfigManager() {
    }

    private static SharedPreferences prefs() {
        Context context = AbiUtil.getContext();
        return context != null ? context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE) : null;
    }

    /** A stored number; 0 when none is stored or there is no context yet. */
    public static int getInt(String key) {
        SharedPreferences sp = prefs();
        return sp != null ? sp.getInt(key, 0) : 0;
    }

    public static void putInt(String key, int value) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }

    public static int getSampleRate() {
        return sampleRate;
    }

    /** Whether the kernel package is fetched through the Diva loader; off until a config turns it on. */
    public static boolean isUseDivaDownload() {
        return false;
    }

    /** Whether the kernel's Diva loader may load; off until a config turns it on. */
    public static boolean isDivaLoaderEnabled() {
        return false;
    }

    /** Whether the kernel's start is split into steps run one by one; off until a config turns it on. */
    public static boolean isOptimEnabled() {
        return false;
    }

    /** Whether the split strategies of splitStrategyListConfig apply; off until a config turns it on. */
    public static boolean isSplitStrategyEnabled() {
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

    /** Store key of how many starts in a row the traffic shaper has throttled. */
    private static final String THROTTLE_COUNT_KEY = "mtwebview_throttle_count";

    /** How many starts in a row have been throttled. */
    public static int O() {
        return getInt(THROTTLE_COUNT_KEY);
    }

    /** Most starts in a row that may be throttled; none until a config sets it. */
    public static int N() {
        return 0;
    }

    /** Stores how many starts in a row have been throttled. */
    public static void e(int throttleCount) {
        putInt(THROTTLE_COUNT_KEY, throttleCount);
    }

    /** The peak periods of the traffic shaper as a JSON list; none until a config sets it. */
    public static String M() {
        return null;
    }
    private static final String CHECK_UPDATE_STATE_KEY = "mtwebview_check_update_state";
    private static final String CHECK_UPDATE_MISS_STATE_KEY = "mtwebview_check_update_miss_state";
    private static final String LAST_CHECK_UPDATE_STAGE_KEY = "mtwebview_last_check_update_stage";
    private static final String LAST_CHECK_UPDATE_INFO_KEY = "mtwebview_last_check_update_info";

    /** 1 once the last update check was reported, 0 while none was. */
    public static int getCheckUpdateState() {
        return getInt(CHECK_UPDATE_STATE_KEY);
    }

    public static void setCheckUpdateState(int state) {
        putInt(CHECK_UPDATE_STATE_KEY, state);
    }

    public static void setCheckUpdateMissState(int state) {
        putInt(CHECK_UPDATE_MISS_STATE_KEY, state);
    }

    /** The stage the last update check had reached; empty when none is stored. */
    public static String getLastCheckUpdateStage() {
        SharedPreferences sp = prefs();
        return sp != null ? sp.getString(LAST_CHECK_UPDATE_STAGE_KEY, "") : "";
    }

    /** What the last update check recorded at that stage; empty when none is stored. */
    public static String getLastCheckUpdateInfo() {
        SharedPreferences sp = prefs();
        return sp != null ? sp.getString(LAST_CHECK_UPDATE_INFO_KEY, "") : "";
    }
}
