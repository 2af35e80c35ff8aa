/*
 * Holds the remote Horn configuration for the Wi-Fi feature in one shared Item and exposes typed
 * getters that fall back to built-in defaults. init registers a callback under CONFIG_KEY, sending
 * device attributes from buildExtraMap, then starts a background thread that loads any cached Horn
 * string. The callback and setConfig replace the shared Item outright, while the cache load fills
 * it only if it is still null, so a fresher callback result is not overwritten by the cache.
 * Incoming JSON passes through parseItem into Item and its nested section classes. Getters read
 * whichever Item is current and return a fixed default when it or a nested section is absent, so
 * callers get usable values before any configuration arrives.
 */
package com.meituan.android.pin.bosswifi.config;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.pin.bosswifi.speedtest.SpeedTestHornItem;
import com.meituan.android.pin.bosswifi.utils.ActivityUtils2;
import com.meituan.android.pin.bosswifi.utils.CityUtils;
import com.meituan.android.pin.bosswifi.utils.GsonUtils2;
import com.meituan.android.pin.bosswifi.utils.LogUtils2;
import com.meituan.android.pin.bosswifi.utils.RomUtils;
import com.meituan.metrics.util.DeviceUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds only static state and static methods; the nested classes describe the JSON shape of the
 * configuration.
 */
public final class WifiHornConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values for QuickAppItem.quickCallbackType; TYPE_DEFAULT is that field's initial value, and
     * getQuickCallbackType falls back to the matching literal 1 when no quick-app section exists.
     */
    public static final int TYPE_NONE = 0;
    public static final int TYPE_DEFAULT = 1;
    /**
     * One key serves three purposes: the Horn.debug switch, Horn.register, and Horn.accessCache.
     * Changing it moves all three together.
     */
    public static final String CONFIG_KEY = "pin-boss-wifi-config";
    public static final String LOG_PREFIX = "WifiHornConfig-->";
    /**
     * Fallbacks for getConnectCacheTimeout and getScanCacheTimeout, used when no config is loaded
     * or the configured value lies outside the accepted range. DEFAULT_SCAN_CACHE_TIMEOUT is also
     * the initial value of Item.wifiModelCacheTimeoutForScan.
     */
    public static final long DEFAULT_CONNECT_CACHE_TIMEOUT = 60_000L;
    public static final long DEFAULT_SCAN_CACHE_TIMEOUT = 10_000L;

    public static String hornStr;
    /**
     * Written by the Horn callback, the cache-loading thread and setConfig. The field is volatile
     * so readers on other threads see the newest reference. Each getter reads the field once
     * into a local snapshot, so a concurrent reset to null cannot fail it midway.
     */
    public static volatile Item config;

    /**
     * A single callback instance, created with the class and handed to Horn.register in init; its
     * onChanged feeds setConfig.
     */
    public static ConfigCallback hornCallback = new ConfigCallback();

    /**
     * Fallback for getTrackActivityList when no track_wifi section is configured. The same list
     * instance is returned to callers, not a copy, so it is shared by all of them.
     */
    public static List<String> defaultActivityList = new ArrayList<>();

    static {
        Paladin.record(4449224035800516035L);
        defaultActivityList.add("com.sankuai.merchant.home.MainActivity");
        defaultActivityList.add("com.sankuai.merchant.voucher.ScanToVerifyNewActivity");
    }

    /**
     * Takes the class lock so a replacement cannot interleave with initFromCache's
     * check-then-assign. Passing null clears the configuration, after which every getter returns
     * its default. Returns its argument unchanged, so a caller can parse and install in one
     * expression.
     */
    public static Item setConfig(Item config) {
        synchronized (WifiHornConfig.class) {
            WifiHornConfig.config = config;
        }
        return config;
    }

    /**
     * Public entry to parseItem, used by the Horn callback; it inherits parseItem's handling of
     * null and empty input.
     */
    public static Item parseConfig(String str) {
        return parseItem(str);
    }

    /**
     * The order matters: the callback is registered before the cache thread starts, so a live
     * result that arrives first is installed and the cache load then sees a non-null config and
     * skips. The context is used only for the debug switch here.
     */
    public static void init(Context context) {
        LogUtils2.error("PinWifiManager", LOG_PREFIX + "init horn debug = " + RomUtils.isDebugBuild());
        if (RomUtils.isDebugBuild()) {
            // Horn.debug is enabled only on debug builds and before registration, so the
            // registration below already runs in debug mode.
            Horn.debug(context.getApplicationContext(), CONFIG_KEY, true);
        }
        Horn.register(CONFIG_KEY, hornCallback, buildExtraMap());
        // The cache read and JSON parse run off the calling thread, so init returns without
        // waiting for them. Until the thread finishes, getters return defaults.
        Jarvis.newThread("wifi-horn-init-thread", WifiHornConfig::initFromCache).start();
    }

    /**
     * Loads the cached configuration only if nothing has been installed yet. Holding the class
     * lock around the null check and the assignment keeps setConfig from slipping in between the
     * two.
     */
    private static void initFromCache() {
        // When PatchProxy.isSupport reports a redirect for this method, the call goes to
        // accessDispatch and the body below is skipped. The same guard, keyed by a string, recurs
        // in the methods that follow.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "543b79c342425a57c41ed11f5d5c98b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "543b79c342425a57c41ed11f5d5c98b5");
            return;
        }
        synchronized (WifiHornConfig.class) {
            // A config already set by the Horn callback is newer than the cache, so it is kept and
            // the cached value is not parsed into it.
            if (config == null) {
                config = loadCachedConfig();
            }
        }
    }

    public static boolean isOpen() {
        Item config = WifiHornConfig.config;
        return config != null && config.isOpen;
    }

    public static boolean isActionWifi() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4bb1e3eaac670b450c1f6d5c3666d7d0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4bb1e3eaac670b450c1f6d5c3666d7d0");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.isActionWifi;
    }

    public static boolean isKnbRequestOverlayPermission() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "93ec57c2327f02d6cf9ad30a4809a470", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "93ec57c2327f02d6cf9ad30a4809a470");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.isKnbRequestOverlayPermission;
    }

    public static boolean isVivoOneKeyDisabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "59d95b61ad613c286946000b2f32c3d4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "59d95b61ad613c286946000b2f32c3d4");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.disableVivoOneKeyConnect;
    }

    public static boolean isOppoOneKeyDisabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f350e6a92a979bf95a77260c1d05d0d0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f350e6a92a979bf95a77260c1d05d0d0");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.disableOppoOneKeyConnect;
    }

    public static boolean isQuickAppOpen() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "62f6666039909aa5f3a71d84be81cdfe", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "62f6666039909aa5f3a71d84be81cdfe");
        }
        Item item = config;
        return item != null && item.quickAppConfig != null && item.quickAppConfig.isOpen;
    }

    public static boolean isQuickAppHornOpen() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8efaa0e4d1951a956d1e3478f5a1065f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8efaa0e4d1951a956d1e3478f5a1065f");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.quickAppConfig != null && config.quickAppConfig.isHornOpen;
    }

    public static long getConnectCacheTimeout() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e49205868d492a6d2ada347f170404a5", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e49205868d492a6d2ada347f170404a5");
        }
        Item config = WifiHornConfig.config;
        // The value is accepted only strictly between 0 and Integer.MAX_VALUE, although the field
        // is a long. For example, 30000 gives 30000, while 0, -1 or 3000000000 all give
        // DEFAULT_CONNECT_CACHE_TIMEOUT (60000).
        if (config != null && config.wifiModelCacheTimeoutForConnect > 0 && config.wifiModelCacheTimeoutForConnect < Integer.MAX_VALUE) {
            return config.wifiModelCacheTimeoutForConnect;
        }
        return DEFAULT_CONNECT_CACHE_TIMEOUT;
    }

    private static boolean isMtMapViewPauseDisabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ab6559134dd2625853f05a0093a8a711", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ab6559134dd2625853f05a0093a8a711");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.disableMtMapViewPause;
    }

    public static long getScanCacheTimeout() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "02e45ee386494aa4e6f631f5cd4761af", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "02e45ee386494aa4e6f631f5cd4761af");
        }
        Item config = WifiHornConfig.config;
        // Uses the same range check as the connect timeout: 5000 passes through, and 0 or
        // 2147483647 falls back to 10000.
        if (config != null && config.wifiModelCacheTimeoutForScan > 0 && config.wifiModelCacheTimeoutForScan < Integer.MAX_VALUE) {
            return config.wifiModelCacheTimeoutForScan;
        }
        return DEFAULT_SCAN_CACHE_TIMEOUT;
    }

    private static boolean isCacheScanResultDisabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1da56cb1250f1e6ef244c57b4802771d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1da56cb1250f1e6ef244c57b4802771d");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.disableCacheScanResult;
    }

    public static long getConnectWifiTimeout() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "cb726b1d197667c027a226d529605acb", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "cb726b1d197667c027a226d529605acb");
        }
        Item config = WifiHornConfig.config;
        // Only an exact 0 selects the 15000 default, so 0 gives 15000, while 8000 gives 8000 and a
        // negative value is returned as it is.
        return config != null && config.connectWifiTimeout != 0 ? config.connectWifiTimeout : 15000L;
    }

    public static int getQuickMaxInterceptCount() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e561b2a5097058f3e402d4f79d778f63", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e561b2a5097058f3e402d4f79d778f63");
        }
        Item config = WifiHornConfig.config;
        // There is no zero check here. With a quick-app section present, the field is returned as
        // it is, even 0; the 3 applies only when the config or the section is missing.
        return config != null && config.quickAppConfig != null ? config.quickAppConfig.maxInterceptCnt : 3;
    }

    public static boolean isConfigBssid() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "68b0813bfc32972a53149c8daacb0ae5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "68b0813bfc32972a53149c8daacb0ae5");
        }
        Item config = WifiHornConfig.config;
        // Without any config this returns true, whereas an Item parsed without is_config_bssid
        // carries the boolean's initial false. The result therefore changes once a config is
        // loaded.
        if (config == null) {
            return true;
        }
        return config.isConfigBssid;
    }

    public static int getQuickCallbackType() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "185df4f451de30c08d4c4136edd7039c", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "185df4f451de30c08d4c4136edd7039c");
        }
        Item config = WifiHornConfig.config;
        // With a quick-app section present the stored type is returned; otherwise 1, the value of
        // TYPE_DEFAULT.
        return (config != null && config.quickAppConfig != null) ? config.quickAppConfig.quickCallbackType : 1;
    }

    private static boolean isTrackWifiEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dc6376caa85defddcccff4617970e639", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dc6376caa85defddcccff4617970e639");
        }
        Item config = WifiHornConfig.config;
        // A debug build forces this to true whatever the configuration says. On other builds it
        // needs the config, its track_wifi section, and that section's is_open flag.
        return (config != null && config.trackWifi != null && config.trackWifi.isOpen) || RomUtils.isDebugBuild();
    }

    private static int getTrackDayCount() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "445b8060e05bd3139c454d7240e4b017", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "445b8060e05bd3139c454d7240e4b017");
        }
        Item config = WifiHornConfig.config;
        // A day count of 0, or a missing section, gives 3; for example, day_count 7 gives 7.
        return config != null && config.trackWifi != null && config.trackWifi.dayCount != 0 ? config.trackWifi.dayCount : 3;
    }

    private static List<String> getTrackActivityList() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "c651428e5898c4dd8d49d938b3511302", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "c651428e5898c4dd8d49d938b3511302");
        }
        Item config = WifiHornConfig.config;
        // Once a track_wifi section exists, its activityList is returned even when it is null.
        // defaultActivityList is used only when the config or the section is missing.
        return config != null && config.trackWifi != null ? config.trackWifi.activityList : defaultActivityList;
    }

    private static long getTrackBeaconTimeout() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "e2656fcc178d5d5e2d9463501ebcbed9", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "e2656fcc178d5d5e2d9463501ebcbed9");
        }
        Item config = WifiHornConfig.config;
        // A 0 or missing beacon timeout gives 5000; any non-zero value, negative included, passes
        // through.
        return config != null && config.trackWifi != null && config.trackWifi.beaconTimeout != 0 ? config.trackWifi.beaconTimeout : 5_000L;
    }

    public static int getTrackBeaconMaxCount() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b31c4659294b43fea3a8b85fba96be79", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b31c4659294b43fea3a8b85fba96be79");
        }
        Item config = WifiHornConfig.config;
        // The beacon count falls back to 50 only when it is 0 or no section exists.
        return config != null && config.trackWifi != null && config.trackWifi.beaconMaxCount != 0 ? config.trackWifi.beaconMaxCount : 50;
    }

    public static int getStartPortalDelay() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "39a8bb833470fb3459e3e36e49423203", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "39a8bb833470fb3459e3e36e49423203");
        }
        Item config = WifiHornConfig.config;
        // A start_portal_delay of 0 or no config gives 2000.
        return config != null && config.startPortalDelay != 0 ? config.startPortalDelay : 2000;
    }

    public static SpeedTestHornItem getSpeedTest() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "27b93dc1358f2e92648fa8c25d457dda", 4611686018427387904L)) {
            return (SpeedTestHornItem) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "27b93dc1358f2e92648fa8c25d457dda");
        }
        Item config = WifiHornConfig.config;
        // Applies only on debug builds with a loaded config that lacks wifi_speed_test. It
        // synthesises an enabled item limited to one activity, built fresh on each call. With no
        // config at all, even a debug build falls through to null.
        if (RomUtils.isDebugBuild() && config != null && config.speedTest == null) {
            SpeedTestHornItem speedTestConfig = new SpeedTestHornItem();
            speedTestConfig.isOpen = true;
            speedTestConfig.activityList = Collections.singletonList("com.meituan.android.pin.bosswifi.sample.speed.TestSpeedActivity");
            return speedTestConfig;
        }
        // Returns the configured speed-test item, or null when there is none, so callers must
        // handle null.
        return config != null && config.speedTest != null ? config.speedTest : null;
    }

    public static boolean isSupportEventHook() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "86632616b3d7e8069acc80023907c2d2", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "86632616b3d7e8069acc80023907c2d2");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.isSupportEventHook;
    }

    public static boolean isEntranceOpen() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "4ddd28b3aa2e3c89b6497640190ee8dc", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "4ddd28b3aa2e3c89b6497640190ee8dc");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.entranceConfig != null && config.entranceConfig.isOpen;
    }

    public static List<String> getEntranceBrands() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "df29f95588bb484e2066ae6fd3b468aa", 4611686018427387904L)) {
            return (List<String>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "df29f95588bb484e2066ae6fd3b468aa");
        }
        Item config = WifiHornConfig.config;
        // With an entrance section present, its brands field is returned as it stands, even when
        // it is null. The single-entry default list applies only when the config or the section is
        // missing.
        return config != null && config.entranceConfig != null ? config.entranceConfig.brands : Collections.singletonList("oppo");
    }

    public static long getEntranceDelay() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1320e10c6ce04fdbd4bbdcfef39af97c", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1320e10c6ce04fdbd4bbdcfef39af97c");
        }
        Item config = WifiHornConfig.config;
        // This delay has no zero check: a section with delay 0 gives 0, and only a missing config
        // or section gives 5000.
        return config != null && config.entranceConfig != null ? config.entranceConfig.delay : 5000L;
    }

    public static String getCheckPortalUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d549ebdd39fa0efb612f72b691c7b20a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d549ebdd39fa0efb612f72b691c7b20a");
        }
        Item config = WifiHornConfig.config;
        // The result is never null: an unset or empty URL comes back as an empty string. Callers
        // need an emptiness check rather than a null check.
        return (config != null && !TextUtils.isEmpty(config.checkPortalUrl)) ? config.checkPortalUrl : "";
    }

    public static String getCheckPortalBackupUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3ba2dfca2d6e24948a65c4dabeb45d34", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3ba2dfca2d6e24948a65c4dabeb45d34");
        }
        Item config = WifiHornConfig.config;
        return (config != null && !TextUtils.isEmpty(config.checkPortalBackupUrl)) ? config.checkPortalBackupUrl : "";
    }

    public static String getPortalWebUrl() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1d3d58b0e60fa38bef9eabcb7a06df96", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1d3d58b0e60fa38bef9eabcb7a06df96");
        }
        Item config = WifiHornConfig.config;
        // Unlike the two check-portal getters, an empty or missing value here falls back to a
        // built-in default URL rather than to an empty string.
        return (config != null && !TextUtils.isEmpty(config.portalWebUrl)) ? config.portalWebUrl : "http://captive.apple.com/";
    }

    public static boolean isLegoConnectorEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bf850c5f33e80f0c764d1d3c3b3e6425", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bf850c5f33e80f0c764d1d3c3b3e6425");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.enableLegoConnector;
    }

    public static long getLegoConnectorDelay() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ff103957be2347798401c493de57f233", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ff103957be2347798401c493de57f233");
        }
        Item config = WifiHornConfig.config;
        // A lego_connector_delay of 0 or no config gives 3000.
        return config != null && config.legoConnectorDelay != 0 ? config.legoConnectorDelay : 3_000L;
    }

    public static boolean isFinishPortalActivityDisabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "bdf09c4576dfde459db7615f269b56e5", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "bdf09c4576dfde459db7615f269b56e5");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.disableFinishPortalActivity;
    }

    public static boolean isHwOneKeyDisabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "7a3e304690de0df8165e8795ea76c675", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "7a3e304690de0df8165e8795ea76c675");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.disableHWOneKeyConnect;
    }

    private static Item parseItem(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, null, changeQuickRedirect, true, "3930348ae145e73ade98a31ea4206293", 4611686018427387904L)) {
            return (Item) PatchProxy.accessDispatch(new Object[]{str}, null, changeQuickRedirect, true, "3930348ae145e73ade98a31ea4206293");
        }
        // Null and empty strings both give null without calling the parser. Through setConfig,
        // that null clears the configuration.
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        return GsonUtils2.fromJson(str, Item.class);
    }

    private static Item loadCachedConfig() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ea7bc676da43d049540ea98e379b6bb1", 4611686018427387904L)) {
            return (Item) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ea7bc676da43d049540ea98e379b6bb1");
        }
        // The local hornStr shadows the static field of the same name, which this method leaves
        // unchanged. The raw cached string is logged before parsing.
        String hornStr = Horn.accessCache(CONFIG_KEY);
        LogUtils2.error("PinWifiManager", LOG_PREFIX + "processInit hornStr = " + hornStr);
        return parseItem(hornStr);
    }

    public static long getLocationExpiredTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "92aec730c857f350595bd90001cf41a7", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "92aec730c857f350595bd90001cf41a7");
        }
        Item config = WifiHornConfig.config;
        // A location_expired_time of 0 or no config gives 60; the unit is fixed by the callers.
        return config != null && config.locationExpiredTime != 0 ? config.locationExpiredTime : 60;
    }

    public static boolean isScreenCapOpen() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "401fcbd41c483132335658be7e76bc63", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "401fcbd41c483132335658be7e76bc63");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.screenCapConfig != null && config.screenCapConfig.isOpen;
    }

    public static boolean isVivoGoQrEnabled() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fabfaff0c385a35b58857c7df5e87e3e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fabfaff0c385a35b58857c7df5e87e3e");
        }
        Item config = WifiHornConfig.config;
        return config != null && config.screenCapConfig != null && config.screenCapConfig.isVivoGoQr;
    }

    public static long getVivoGoQrTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "9cdfeab29237fc1d0aa1c54910fb9e5a", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "9cdfeab29237fc1d0aa1c54910fb9e5a");
        }
        Item config = WifiHornConfig.config;
        // Falls back to 2000 when there is no config, no screen_cap_config section, or a value of
        // 0.
        return config != null && config.screenCapConfig != null && config.screenCapConfig.vivoGoQrTime != 0 ?
                config.screenCapConfig.vivoGoQrTime : 2_000L;
    }

    public static long getTipsDelayTime() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f6ffed0aa65ec2e0ca0e34883a8c4807", 4611686018427387904L)) {
            return (long) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f6ffed0aa65ec2e0ca0e34883a8c4807");
        }
        Item config = WifiHornConfig.config;
        // Falls back to 4000 under the same three conditions as getVivoGoQrTime.
        return config != null && config.screenCapConfig != null && config.screenCapConfig.tipsDelayTime != 0 ?
                config.screenCapConfig.tipsDelayTime : 4_000L;
    }

    public static Map<String, Object> buildExtraMap() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "42681546081d5b8eb8b5f70b144c9f79", 4611686018427387904L)) {
            return (Map<String, Object>) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "42681546081d5b8eb8b5f70b144c9f79");
        }
        // Built fresh on each call and sent to Horn as extra parameters with the registration.
        // Keys are added one by one, so a failure partway through leaves the entries added before
        // it in the map.
        Map<String, Object> map = new HashMap<>();
        try {
            // Only the manufacturer is lower-cased; the brand is sent as Build reports it.
            map.put("manufacturer", Build.MANUFACTURER.toLowerCase());
            map.put("brand", Build.BRAND);
            // The two OS-version keys are exclusive: the HarmonyOS branch is tried first, and the
            // vivo key is added only when that branch is not taken.
            if (RomUtils.isHarmonyOs()) {
                map.put("is_oh_os", 1);
                map.put("oh_os_ver", RomUtils.getHarmonyPlatformVersion());
            } else {
                if (RomUtils.isVivo()) {
                    map.put("vivi_os_ver", RomUtils.getVivoOsDisplayId());
                }
            }
            map.put("city_id", CityUtils.getCityId());
            DeviceUtil.LEVEL level = DeviceUtil.a(ActivityUtils2.getAppContext());
            // A null level is sent as the string UN_KNOW; otherwise the enum constant's name is
            // sent.
            map.put("device_level", level != null ? level.name() : "UN_KNOW");
        } catch (Throwable t) {
            LogUtils2.error("PinWifiManager", LOG_PREFIX + "extraMap error", t);
        }
        return map;
    }

    /**
     * Receives Horn updates for CONFIG_KEY and installs each enabled result as the new shared
     * Item.
     */
    static final class ConfigCallback implements HornCallback {

        public static ChangeQuickRedirect changeQuickRedirect;

        public ConfigCallback() {}

        @Override
        public final void onChanged(boolean enable, String result) {
            LogUtils2.error("PinWifiManager", LOG_PREFIX + "enable = " + enable + ", result = " + result);
            // A disabled notification returns early and leaves the current config in place, so
            // earlier values keep applying.
            if (!enable) {
                return;
            }
            // An enabled but empty result parses to null, and setConfig then clears the config, so
            // every getter reverts to its default.
            setConfig(parseConfig(result));
        }
    }

    /**
     * The JSON shape of the configuration: each field is bound to its key by SerializedName. Keep
     * preserves these field names, which that binding relies on. Numeric fields left at 0 make
     * most getters use their defaults.
     */
    @Keep
    public static class Item implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("is_bosswifi_open")
        public boolean isOpen;

        /**
         * The initial value matches DEFAULT_CONNECT_CACHE_TIMEOUT. getConnectCacheTimeout still
         * range-checks whatever value ends up here.
         */
        @SerializedName("cache_time_millis_for_connect")
        public long wifiModelCacheTimeoutForConnect = 60000L;

        @SerializedName("is_config_bssid")
        public boolean isConfigBssid;

        @SerializedName("is_support_event_hook")
        public boolean isSupportEventHook;

        @SerializedName("is_action_wifi")
        public boolean isActionWifi;

        @SerializedName("is_knb_request_overlay_permission")
        public boolean isKnbRequestOverlayPermission;

        @SerializedName("disable_vivo_one_key_connect")
        public boolean disableVivoOneKeyConnect;

        @SerializedName("disable_hw_one_key_connect")
        public boolean disableHWOneKeyConnect;

        @SerializedName("disable_oppo_one_key_connect")
        public boolean disableOppoOneKeyConnect;

        @SerializedName("dis_mt_mapview_pause")
        public boolean disableMtMapViewPause;

        @SerializedName("disable_finish_portal_activity")
        public boolean disableFinishPortalActivity;

        @SerializedName("cache_time_millis_for_scan")
        public long wifiModelCacheTimeoutForScan = DEFAULT_SCAN_CACHE_TIMEOUT;

        @SerializedName("disable_cache_scan_result")
        public boolean disableCacheScanResult;

        /**
         * A value of 0 is what makes getConnectWifiTimeout return 15000.
         */
        @SerializedName("connect_wifi_timeout")
        public long connectWifiTimeout;

        /**
         * When this section is null, the quick-app getters return false, 3 and 1 respectively.
         */
        @SerializedName("quick_app_config")
        public QuickAppItem quickAppConfig;

        @SerializedName("track_wifi")
        public TrackWifiItem trackWifi;

        /**
         * An int, unlike most delays in this class; 0 selects the 2000 default.
         */
        @SerializedName("start_portal_delay")
        public int startPortalDelay;

        @SerializedName("wifi_speed_test")
        public SpeedTestHornItem speedTest;

        @SerializedName("boom_entrance_config")
        public BoomEntranceConfig entranceConfig;

        @SerializedName("check_portal_url")
        public String checkPortalUrl;

        @SerializedName("check_portal_backup_url")
        public String checkPortalBackupUrl;

        @SerializedName("portal_web_url")
        public String portalWebUrl;

        @SerializedName("leog_connector_enable")
        public boolean enableLegoConnector;

        @SerializedName("lego_connector_delay")
        public long legoConnectorDelay;

        @SerializedName("location_expired_time")
        public long locationExpiredTime;

        @SerializedName("screen_cap_config")
        public ScreenCapConfig screenCapConfig;
    }

    /**
     * Settings for the screen-capture flow. Its time fields fall back to 2000 and 4000 in the
     * getters when they are 0.
     */
    @Keep
    static class ScreenCapConfig implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("is_open")
        public boolean isOpen;

        @SerializedName("is_vivo_go_qr")
        public boolean isVivoGoQr;

        @SerializedName("vivo_go_qr_time")
        public long vivoGoQrTime;

        @SerializedName("tips_delay_time")
        public long tipsDelayTime;

        public ScreenCapConfig() {}
    }

    /**
     * Settings for the entrance feature. Unlike the other sections, its delay and brands are
     * returned by the getters without any zero or null substitution once the section exists.
     */
    @Keep
    static class BoomEntranceConfig implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("is_open")
        public boolean isOpen;

        @SerializedName("brands")
        public List<String> brands;

        @SerializedName("delay")
        public long delay;

        public BoomEntranceConfig() {}
    }

    /**
     * Settings for the quick-app feature. Here the defaults are field initial values rather than
     * getter fallbacks, so they apply whenever the section object is built without those values
     * set.
     */
    @Keep
    static class QuickAppItem implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("is_open")
        public boolean isOpen;

        @SerializedName("is_honor_open")
        public boolean isHornOpen;

        /**
         * The getter returns this value as it is once the section exists. The initial 3 matches
         * the getter's fallback for a missing section.
         */
        @SerializedName("max_intercept_count")
        public int maxInterceptCnt = 3;

        @SerializedName("quick_callback_type")
        public int quickCallbackType = TYPE_DEFAULT;

        public QuickAppItem() {}
    }

    /**
     * Settings for Wi-Fi tracking. Its getters substitute 3, 5000 and 50 for zero numeric values,
     * and defaultActivityList only when the whole section is missing.
     */
    @Keep
    static class TrackWifiItem implements Serializable {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("is_open")
        public boolean isOpen;

        /**
         * Returned directly by getTrackActivityList whenever this section exists, including when
         * the list itself is null.
         */
        @SerializedName("activity_list")
        public List<String> activityList;

        @SerializedName("day_count")
        public int dayCount;

        @SerializedName("beacon_timeout")
        public long beaconTimeout;

        @SerializedName("beacon_max_count")
        public int beaconMaxCount;

        public TrackWifiItem() {}
    }
}
