/*
 * Reads remote map SDK settings: JSON strings delivered through CloudControl are parsed with Gson
 * into MapConfig instances and answered through static getters keyed by a map product key.
 * initHornConfig first parses five keys from the string cache in Callback2, then registers a
 * listener for the general key; each payload it receives is cached and, except for the map type
 * key, parsed again. The general config's switch fields decide which of the other four keys get a
 * listener and whether getters read their parsed configs at all. Many getters try the Business
 * entry matching the key, then all_config, then a constant default when nothing has been parsed.
 */
package com.sankuai.meituan.mapsdk.mapcore.config;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.sankuai.meituan.mapfoundation.cloudcontrol.CloudControl;
import com.sankuai.meituan.mapfoundation.cloudcontrol.LoadLogger;
import com.sankuai.meituan.mapsdk.mapcore.preference.Callback2;
import com.sankuai.meituan.mapsdk.mapcore.report.ReportManager;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;
import com.sankuai.meituan.mapsdk.mapcore.utils.DebugTag;
import com.sankuai.meituan.mapsdk.maps.model.MapViewOptions;

import java.util.List;
import java.util.Map;

/**
 * One class serves as both the Gson target for every key and the static query facade; each of the
 * five static fields below holds one parsed instance, and a single instance only fills the fields
 * its JSON contains.
 */
public final class MapConfig {
    //通用配置的key
    public static final String HORN_TYPE_MAP_GENERAL_CONFIG = "AndroidMTMapGeneralConfig";
    //地图类型配置的key
    public static final String HORN_TYPE_MAP_TYPE_CONFIG = "AndroidMTMapTypeConfig";
    //共享渲染配置的key
    public static final String HORN_TYPE_MAP_SHARE_MANAGER_CONFIG =
            "AndroidMTMapShareManagerConfig";
    //新渲染通路配置的key
    public static final String HORN_TYPE_MAP_RENDER_SWITCH_CONFIG =
            "AndroidMTMapRenderSwitchConfig";
    //渲染驱动配置的key
    public static final String HORN_TYPE_MAP_RENDER_DRIVER_SWITCH_CONFIG
            = "AndroidMTMapRenderDriverSwitchConfig";
    /**
     * Default for overseas_map_inner_switcher; it matches neither force value below, so the
     * overseas check falls back to the caller's default.
     */
    public static final int USE_INNER_OVERSEAS_MAP_NOT_INIT = -1;
    /**
     * Switcher value 1 makes the private isOverseasMapEnabled return true whatever default the
     * caller passes.
     */
    public static final int OVERSEAS_MAP_INNER_SWITCHER_TYPE_FORCE_ENABLE = 1;
    /**
     * Switcher value 2 makes the overseas check return false whatever default the caller passes.
     */
    public static final int OVERSEAS_MAP_INNER_SWITCHER_TYPE_FORCE_DISABLE = 2;
    public static final int OVERSEAS_MAP_TYPE_MAPBOX = 1;
    /**
     * Initial value of the five top-level switches, so a key missing from the general JSON leaves
     * its sub-config unregistered and unused.
     */
    public static final int DEFAULT_SWITCH_STATE = 0;
    /**
     * Config ints count as on only when exactly 1; any other number, 2 included, reads as off in
     * the checks that compare against this value.
     */
    public static final int TAG_ENABLED_CONFIG = 1;
    public static final int TAG_DISABLED_CONFIG = 0;
    /**
     * Compared with 1 in showMapViewTag, so with 0 the tag is hidden whenever no general config or
     * no all_config is present.
     */
    public static final int DEFAULT_SHOW_MAP_VIEW_TAG = 0;
    /**
     * Returned by getGoogleMapRenderer before any config is parsed, and also the field default, so
     * an entry that omits google_map_renderer yields 1 too.
     */
    public static final int GOOGLE_MAP_DEFAULT_RENDERER = 1;
    public static final boolean BOOLEAN_ENABLED = true;
    public static final boolean BOOLEAN_DISABLED = false;
    // 默认采样率上报
    public static final double DEFAULT_NETWORK_SAMPLE_RATE_VALUE = 0.1;

    /**
     * 点吸范围
     */
    public static final double DEFAULT_PICK_UP_PADDING = 5;

    /**
     * Used when no general config or all_config is available; a Business or AllConfig that omits
     * camera_change_threshold gets the same value from its field initializer.
     */
    public static final double DEFAULT_CAMERA_CHANGE_THRESHOLD = 2;

    /**
     * A shared-render entry must carry exactly this value in enable_shared_rendermap for
     * isSharedMapEnabled to return true.
     */
    public static final int ENABLE_SHARED_RENDER_MAP = 1;

    // google map 旧版渲染地图
    public static final int GOOGLE_MAP_LEGACY_RENDERER = 0;

    // google map 最新版本的渲染地图
    public static final int GOOGLE_MAP_LATEST_RENDERER = 1;

    /**
     * gesture_log must equal this value for isGestureLog on a config to be true.
     */
    public static final int REPORT_GESTURE_LOG = 1;

    /**
     * black_screen_fix must equal this value for isBlackScreenFix to be true.
     */
    public static final int USE_BLACK_SCREEN_FIX = 1;

    /**
     * Bit position tested by getIsFirstRenderBlockOpt and set or cleared by
     * updateFirstRenderBlockOpt; 1 << 8 is 256.
     */
    public static final int RENDER_FUNC_FIRST_RENDER_BLOCK_OPT = 8;

    /**
     * Parsed general config; null until a cached or received payload parses to an object, or after
     * an empty payload parses to null. Its switch fields gate the four configs below.
     */
    public static MapConfig sMapGeneralConfig;

    /**
     * Read by getMapSupplier only while the general config's map_type_switch is 1.
     */
    public static MapConfig sMapTypeConfig;

    /**
     * Read by isSharedMapEnabled only while the general config's share_manager_switch is 1.
     */
    public static MapConfig sMapShareManagerConfig;

    /**
     * Read by getNewMapSymbolRender only while the general config's render_switch is 1.
     */
    public static MapConfig sMapRenderSwitchConfig;

    /**
     * Read by getRenderDriverFuncSwitch and getInitBackgroundSurface only while the general
     * config's render_driver_switch is 1.
     */
    public static MapConfig sMapRenderDriverSwitchConfig;
    /***
     * 初始化surface背景的默认设置
     */
    public static final int INIT_BACKGROUND_SURFACE_DEFAULT = 0;

    /**
     * One per-product entry in business_config. Gson builds it with the default constructor, so
     * any key the entry omits keeps its Config field initializer rather than inheriting the
     * all_config value.
     */
    public static final class Business extends Config {

        /**
         * Matched exactly against the caller's map key by findBusinessByMapKey; an entry with a
         * null key never matches because empty map keys are rejected earlier.
         */
        @SerializedName("mapsdk_product_key")
        public String mKey;

        public final String getKey() {
            return mKey;
        }

    }

    /**
     * Holds the all_config block, consulted after no Business entry matches; it adds nothing to
     * Config.
     */
    public static final class AllConfig extends Config {
    }

    // 各业务的配置
    @SerializedName(value = "business_config")
    public List<Business> mBusinessConfigs = null;
    // 全局配置
    @SerializedName(value = "all_config")
    public AllConfig mAllConfig = null;

    /**
     * In the general config, 1 enables the listener for the map type key and lets getMapSupplier
     * read sMapTypeConfig.
     */
    @SerializedName(value = "map_type_switch")
    public int mapTypeSwitch = DEFAULT_SWITCH_STATE;

    /**
     * In the general config, 1 enables the listener for the shared render key and lets
     * isSharedMapEnabled read sMapShareManagerConfig.
     */
    @SerializedName(value = "share_manager_switch")
    public int shareManagerSwitch = DEFAULT_SWITCH_STATE;

    /**
     * In the general config, 1 enables the listener for the render switch key and lets
     * getNewMapSymbolRender read sMapRenderSwitchConfig.
     */
    @SerializedName(value = "render_switch")
    public int renderSwitch = DEFAULT_SWITCH_STATE;

    /**
     * In the general config, 1 enables the listener for the render driver key and lets the two
     * driver getters read sMapRenderDriverSwitchConfig.
     */
    @SerializedName(value = "render_driver_switch")
    public int renderDriverSwitch = DEFAULT_SWITCH_STATE;

    /**
     * Parsed from map_fix_switch; no method in this class reads it.
     */
    @SerializedName(value = "map_fix_switch")
    public int mapFixSwitch = DEFAULT_SWITCH_STATE;

    public final List<Business> getBusinessConfigs() {
        return mBusinessConfigs;
    }

    public final AllConfig getAllConfig() {
        return mAllConfig;
    }

    /**
     * These four checks are read only on the general config instance, both when deciding
     * registrations and inside the gated getters.
     */
    private boolean mapTypeSwitchEnable() {
        return mapTypeSwitch == TAG_ENABLED_CONFIG;
    }

    private boolean shareManagerSwitchEnable() {
        return shareManagerSwitch == TAG_ENABLED_CONFIG;
    }

    private boolean renderSwitchEnable() {
        return renderSwitch == TAG_ENABLED_CONFIG;
    }

    private boolean renderDriverSwitchEnable() {
        return renderDriverSwitch == TAG_ENABLED_CONFIG;
    }

    /**
     * Parsing the general key first matters: its parse already calls
     * registerOtherMapConfigIfNeeded with the cached switches, so the other listeners are
     * registered from cache before any network payload arrives. The four remaining keys are then
     * parsed from cache regardless of the switches, though getters ignore them while a switch is
     * off.
     */
    public static void initHornConfig(Context context) {
        Callback2 callback = Callback2.getInstance();
        // 先从本地缓存解析
        parseMapConfigByType(context, HORN_TYPE_MAP_GENERAL_CONFIG, callback.getString(HORN_TYPE_MAP_GENERAL_CONFIG));
        // Each call overwrites its static field; a cache miss or an empty string leaves the field
        // null, so getters fall back to defaults.
        parseMapConfigByType(context, HORN_TYPE_MAP_TYPE_CONFIG, callback.getString(HORN_TYPE_MAP_TYPE_CONFIG));
        parseMapConfigByType(context, HORN_TYPE_MAP_SHARE_MANAGER_CONFIG,
                callback.getString(HORN_TYPE_MAP_SHARE_MANAGER_CONFIG));
        parseMapConfigByType(context, HORN_TYPE_MAP_RENDER_SWITCH_CONFIG, callback.getString(HORN_TYPE_MAP_RENDER_SWITCH_CONFIG));
        parseMapConfigByType(context, HORN_TYPE_MAP_RENDER_DRIVER_SWITCH_CONFIG, callback.getString(HORN_TYPE_MAP_RENDER_DRIVER_SWITCH_CONFIG));
        // 注册通用配置的云控监听
        registerMapConfigByType(context, HORN_TYPE_MAP_GENERAL_CONFIG);
    }

    // 注册云控监听，收到配置后写入本地缓存并解析
    private static void registerMapConfigByType(final Context context, final String hornType) {
        // Every payload, null included, is written to the cache under the same key so the next
        // initHornConfig starts from it.
        CloudControl.register(hornType, new LoadLogger() {
            @Override
            public void cloudConfig(final String s) {
                String result = s;
                // Null becomes an empty string before caching, which later parses to a null
                // config, the same as no config.
                if (result == null) {
                    result = "";
                }

                Callback2.getInstance().putString(hornType, result);
                // The map type payload is only cached here, not parsed, so a new map supplier
                // setting takes effect at the next initHornConfig call; every other key replaces
                // its static field at once.
                if (!TextUtils.equals(HORN_TYPE_MAP_TYPE_CONFIG, hornType)) {
                    parseMapConfigByType(context, hornType, result);
                }
            }
        });
    }

    /**
     * Turns one JSON string into a MapConfig and stores it in the static field selected by the
     * key; unknown keys are parsed but discarded.
     */
    private static void parseMapConfigByType(Context context, String hornType, String hornContent) {
        LogUtil.f("[MTMapSDK] horn_type=" + hornType + ", parseMapConfig=" + hornContent);
        // Holds the class lock so that concurrent cache parsing and listener callbacks replace the
        // static fields one at a time.
        synchronized (MapConfig.class) {
            try {
                // Gson returns null for a null or empty string, which clears the matching field;
                // malformed JSON throws and goes to the catch block before any assignment, so the
                // previous value stays in place.
                MapConfig mapConfig = new Gson().fromJson(hornContent, MapConfig.class);
                switch (hornType) {
                    case HORN_TYPE_MAP_GENERAL_CONFIG:
                        sMapGeneralConfig = mapConfig;
                        // Each general parse, from cache or from a later cloud update, re-runs the
                        // switch checks, so turning a switch on remotely registers that key's
                        // listener without a restart.
                        registerOtherMapConfigIfNeeded(context, mapConfig);
                        break;
                    case HORN_TYPE_MAP_TYPE_CONFIG:
                        sMapTypeConfig = mapConfig;
                        break;
                    case HORN_TYPE_MAP_SHARE_MANAGER_CONFIG:
                        sMapShareManagerConfig = mapConfig;
                        break;
                    case HORN_TYPE_MAP_RENDER_SWITCH_CONFIG:
                        sMapRenderSwitchConfig = mapConfig;
                        break;
                    case HORN_TYPE_MAP_RENDER_DRIVER_SWITCH_CONFIG:
                        sMapRenderDriverSwitchConfig = mapConfig;
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // A parse failure is reported with the key and raw content instead of being
                // rethrown, so a bad payload never stops initialization.
                ReportManager.report(5, context, -1,
                        "", "parseMapConfig",
                        5101,
                        "horn_type=" + hornType + " , horn_content=" + hornContent);
            }
        }
    }

    //根据开关来决定是否注册其他Horn
    private static void registerOtherMapConfigIfNeeded(final Context context, final MapConfig mapConfig) {
        // A null general config, such as one from an empty payload, registers nothing.
        if (mapConfig == null) {
            return;
        }
        if (mapConfig.mapTypeSwitchEnable()) {
            registerMapConfigByType(context, HORN_TYPE_MAP_TYPE_CONFIG);
        }
        if (mapConfig.shareManagerSwitchEnable()) {
            registerMapConfigByType(context, HORN_TYPE_MAP_SHARE_MANAGER_CONFIG);
        }
        if (mapConfig.renderSwitchEnable()) {
            registerMapConfigByType(context, HORN_TYPE_MAP_RENDER_SWITCH_CONFIG);
        }
        if (mapConfig.renderDriverSwitchEnable()) {
            registerMapConfigByType(context, HORN_TYPE_MAP_RENDER_DRIVER_SWITCH_CONFIG);
        }
    }

    // google底图渲染版本
    public static int getGoogleMapRenderer(String mapKey) {
        // The renderer comes from the matching Business entry, else from all_config; either one
        // returns its field even when the JSON omitted it, which gives 1 through the initializer.
        if (sMapGeneralConfig == null) {
            return GOOGLE_MAP_DEFAULT_RENDERER;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.mGoogleMapRenderer;
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.mGoogleMapRenderer;
        }
        return GOOGLE_MAP_DEFAULT_RENDERER;
    }

    /**
     * Returns true for any nonzero enable_separate_mapfree, unlike the switches that need exactly
     * 1; for example 2 yields true here.
     */
    public static boolean isEnableSeparateMapFree(String mapKey) {
        if (sMapGeneralConfig == null) {
            return false;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.isEnableSeparateMapFree();
        }
        if (sMapGeneralConfig.getAllConfig() != null) {
            return sMapGeneralConfig.getAllConfig().isEnableSeparateMapFree();
        }
        return false;
    }

    /**
     * Unlike the other lookups, a Business value is used only if it matches a BasemapSourceType;
     * an entry holding an unknown number falls through to all_config, and then to the caller's
     * default. The field initializer is 0, so an entry that omits the key is used only if some
     * enum value equals 0.
     */
    public static int getBaseMapSourceType(String mapKey, int defaultSourceType) {
        if (sMapGeneralConfig == null) {
            return defaultSourceType;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null && checkBasemapConfig(business.baseMapSourceType)) {
            return business.baseMapSourceType;
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null && checkBasemapConfig(mapConfig.baseMapSourceType)) {
            return mapConfig.baseMapSourceType;
        }
        return defaultSourceType;
    }

    /**
     * Linear scan over the enum values; true when any getValue() equals the argument.
     */
    private static boolean checkBasemapConfig(int baseMapSourceType) {
        for (final MapViewOptions.BasemapSourceType type : MapViewOptions.BasemapSourceType.values()) {
            if (baseMapSourceType == type.getValue()) {
                return true;
            }
        }
        return false;
    }

    //境外底图是否使用mapbox
    public static boolean isMapboxOverseasMapEnabled(String mapKey) {
        // With no general config this returns true, the same answer as the field default
        // use_mapbox_overseas_map = 1.
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.isMapboxOverseasMapEnabled();
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.isMapboxOverseasMapEnabled();
        }
        return BOOLEAN_ENABLED;
    }

    /**
     * Reads only all_config; per-product entries are ignored for this flag.
     */
    public static boolean isSyncCancelCallback() {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.isSyncCancelCallbackFix();
        }

        return BOOLEAN_ENABLED;
    }

    //境外底图开关
    public static boolean isOverseasMapEnabled(final String mapKey, final boolean defaultConfig) {
        if (sMapGeneralConfig == null) {
            return defaultConfig;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return isOverseasMapEnabled(business.getOverseasMapInnerSwitcherType(), defaultConfig);
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return isOverseasMapEnabled(mapConfig.getOverseasMapInnerSwitcherType(), defaultConfig);
        }
        return defaultConfig;
    }

    //上报采样率
    public static double getNetworkSampleRate(String mapKey) {
        if (sMapGeneralConfig == null) {
            return DEFAULT_NETWORK_SAMPLE_RATE_VALUE;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.getNetworkSampleRate();
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.getNetworkSampleRate();
        }
        return DEFAULT_NETWORK_SAMPLE_RATE_VALUE;
    }

    /**
     * Boxed so callers can tell "no config" (null) from a parsed switcher value, which is -1 when
     * the key was omitted.
     */
    public static Integer getOverseasMapInnerSwitcher(String mapKey) {
        if (sMapGeneralConfig == null) {
            return null;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.getOverseasMapInnerSwitcherType();
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.getOverseasMapInnerSwitcherType();
        }
        return null;
    }

    //清理地图缓存
    public static MapClearCache getMapClearCache(String mapKey) {
        if (sMapGeneralConfig == null) {
            return null;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.getMapClearCache();
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.getMapClearCache();
        }
        return null;
    }

    /**
     * Both cache flags come only from all_config and default to true when nothing is parsed.
     */
    public static boolean isClearMapCache() {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig != null) {
            return allConfig.isClearMapCache();
        }

        return BOOLEAN_ENABLED;
    }

    public static boolean isSetMapMaxCacheSize() {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig != null) {
            return allConfig.isSetMapMaxCacheSize();
        }

        return BOOLEAN_ENABLED;
    }

    //地图缓存配置
    public static MapUploadCache getMapUploadCache(String mapKey) {
        if (sMapGeneralConfig == null) {
            return null;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.getMapUploadCache();
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.getMapUploadCache();
        }
        return null;
    }

    //获取地图debug信息
    public static MapDebugInfo getMapDebugInfo(String mapKey) {
        if (sMapGeneralConfig == null) {
            return null;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.getMapDebugInfo();
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.getMapDebugInfo();
        }
        return null;
    }

    //是否上报raptor打点
    public static boolean isReportRaptorTrack(String mapKey, long scene, boolean defaultValue) {
        if (sMapGeneralConfig == null) {
            return defaultValue;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.isReportRaptorTrack(scene, defaultValue);
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.isReportRaptorTrack(scene, defaultValue);
        }
        return defaultValue;
    }

    /**
     * Off when nothing is parsed; a config turns it on only with gesture_log equal to 1.
     */
    public static boolean isGestureLog(String mapKey) {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_DISABLED;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.isGestureLog();
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.isGestureLog();
        }
        return BOOLEAN_DISABLED;
    }

    /**
     * Off when nothing is parsed and off by field default, so only an explicit 1 enables it.
     */
    public static boolean isBlackScreenFixOn(String mapKey) {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_DISABLED;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.isBlackScreenFix();
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.isBlackScreenFix();
        }
        return BOOLEAN_DISABLED;
    }

    /**
     * On when nothing is parsed and on by field default, so only an explicit non-1 value in the
     * first matching layer disables it.
     */
    public static boolean isTextureViewFlashFixOn(String mapKey) {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.isTextureViewFlashFixOn();
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.isTextureViewFlashFixOn();
        }
        return BOOLEAN_ENABLED;
    }

    //解决TextureView闪一下副作用
    public static boolean isReuseDestroyPreTextureViewFixOn(String mapKey) {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.isReuseDestroyPreTextureViewFixOn();
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.isReuseDestroyPreTextureViewFixOn();
        }
        return BOOLEAN_ENABLED;
    }

    /**
     * 点吸范围
     * @param mapKey 地图的product key
     * @return 点吸范围
     */
    public static double getPickUpPadding(String mapKey) {
        if (sMapGeneralConfig == null) {
            return DEFAULT_PICK_UP_PADDING;
        }

        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.getPickUpPadding();
        }

        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.getPickUpPadding();
        }

        return DEFAULT_PICK_UP_PADDING;
    }

    /**
     * Same layering as getPickUpPadding, with 2 as the default threshold.
     */
    public static double getCameraChangeThreshold(final String mapKey) {
        if (sMapGeneralConfig == null) {
            return DEFAULT_CAMERA_CHANGE_THRESHOLD;
        }

        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.getCameraChangeThreshold();
        }

        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.getCameraChangeThreshold();
        }

        return DEFAULT_CAMERA_CHANGE_THRESHOLD;
    }

    /**
     * The four logo getters read only all_config and return null when no general config or no
     * all_config exists.
     */
    public static String getMtLightLogoUrl() {
        if (sMapGeneralConfig == null) {
            return null;
        }

        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig != null) {
            return allConfig.getMtLightLogoUrl();
        }

        return null;
    }

    public static String getMtDarkLogoUrl() {
        if (sMapGeneralConfig == null) {
            return null;
        }

        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig != null) {
            return allConfig.getMtDarkLogoUrl();
        }

        return null;
    }

    public static String getMapboxLightLogoUrl() {
        if (sMapGeneralConfig == null) {
            return null;
        }

        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig != null) {
            return allConfig.getMapboxLightLogoUrl();
        }

        return null;
    }

    public static String getHereLightLogoUrl() {
        if (sMapGeneralConfig == null) {
            return null;
        }

        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig != null) {
            return allConfig.getHereLightLogoUrl();
        }

        return null;
    }

    //根据地图的product key找出对应的业务配置，没有则为null
    private static Business findBusinessByMapKey(final MapConfig config, final String mapKey) {
        if(config == null || TextUtils.isEmpty(mapKey)) {
            return null;
        }

        List<Business> businessList = config.getBusinessConfigs();
        if(businessList == null || businessList.isEmpty()) {
            return null;
        }

        for(Business business : businessList) {
            if(business == null) {
                continue;
            }

            if(TextUtils.equals(mapKey, business.getKey())) {
                return business;
            }
        }

        return null;
    }

    //groundoverlay尺寸修改开关 groundOverlaySizeFix
    public static boolean isGroundOverlaySizeFixOn() {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig == null) {
            return BOOLEAN_ENABLED;
        }
        return allConfig.isGroundOverlaySizeFixOn();
    }

    //heatmap半径修改开关 heatMapRadiusFix
    public static boolean isHeatmapRadiusFixOn() {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig == null) {
            return BOOLEAN_ENABLED;
        }
        return allConfig.isHeatmapRadiusFixOn();
    }

    //isUpdateOptionsFix开关
    public static boolean isUpdateOptionsFixOn() {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig == null) {
            return BOOLEAN_ENABLED;
        }
        return allConfig.isUpdateOptionsFixOn();
    }

    //isUpdateCorrectOptionsFix开关
    public static boolean isUpdateCorrectOptionsFixOn() {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig == null) {
            return BOOLEAN_ENABLED;
        }
        return allConfig.isUpdateCorrectOptionsFixOn();
    }

    //removeAbsFilterFix开关
    public static boolean isRemoveAbsFilterFixOn() {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig == null) {
            return BOOLEAN_ENABLED;
        }
        return allConfig.isRemoveAbsFilterFixOn();
    }

    //removeLineAlphaClickable开关
    public static boolean isRemoveLineAlphaClickableFixOn() {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig == null) {
            return BOOLEAN_ENABLED;
        }
        return allConfig.isRemoveLineAlphaClickableFixOn();
    }

    //overlayZoomRangeFix开关
    public static boolean isOverlayZoomRangeFixOn() {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig == null) {
            return BOOLEAN_ENABLED;
        }
        return allConfig.isOverlayZoomRangeFixOn();
    }

    //是否合并CameraChange
    public static boolean isMergeCameraChangeEnabled(String mapKey) {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.isMergeCameraChangeEnabled();
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.isMergeCameraChangeEnabled();
        }
        return BOOLEAN_ENABLED;
    }

    //MapView是否要显示Tag
    public static boolean showMapViewTag() {
        // Both fallbacks evaluate 0 == 1 and return false.
        if (sMapGeneralConfig == null) {
            return DEFAULT_SHOW_MAP_VIEW_TAG == 1 ? BOOLEAN_ENABLED : BOOLEAN_DISABLED;
        }
        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig == null) {
            return DEFAULT_SHOW_MAP_VIEW_TAG == 1 ? BOOLEAN_ENABLED : BOOLEAN_DISABLED;
        }
        return allConfig.showMapViewTag();
    }

    //禁止地图引擎开关
    public static boolean isMapEngineDisabled() {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_DISABLED;
        }

        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig == null) {
            return BOOLEAN_DISABLED;
        }

        return allConfig.isMapEngineDisabled();
    }

    /**
     * On when nothing is parsed and on by field default.
     */
    public static boolean shouldReturnNullForNullOptions() {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }

        AllConfig allConfig = sMapGeneralConfig.getAllConfig();
        if (allConfig != null) {
            return allConfig.returnNullForNullOptions();
        }

        return BOOLEAN_ENABLED;
    }

    /**
     * Requires three things: a general config, map_type_switch equal to 1, and a parsed map type
     * config; otherwise defaultType is returned. A value is kept only if rectifyMapSupplier
     * accepts it. Example: an entry with 23 while DebugTag.isV3MtAvailable() is false is skipped,
     * and all_config is tried next. An entry that omits map_supplier holds -2 and is always
     * skipped.
     */
    public static int getMapSupplier(final String mapKey, int defaultType) {
        if (sMapGeneralConfig != null && sMapGeneralConfig.mapTypeSwitchEnable() && sMapTypeConfig != null) {
            Business business = findBusinessByMapKey(sMapTypeConfig, mapKey);
            if (business != null && rectifyMapSupplier(business.mMapSupplier) != -2) {
                return business.mMapSupplier;
            }
            AllConfig mapConfig = sMapTypeConfig.getAllConfig();
            if (mapConfig != null) {
                int mapSupplier = mapConfig.mMapSupplier;
                if (rectifyMapSupplier(mapSupplier) != -2) {
                    return mapSupplier;
                }
            }
        }
        return defaultType;
    }

    // 不可用或未知的供应商返回 -2
    private static int rectifyMapSupplier(int supplier) {
        boolean isIllegalSupplier;
        switch (supplier) {
            case 1:
                isIllegalSupplier = !DebugTag.isV3QqAvailable();
                break;
            case 3:
                isIllegalSupplier = !DebugTag.isNativeAvailable();
                break;
            case 8:
                isIllegalSupplier = !DebugTag.isV3GoogleAvailable();
                break;
            case 23:
                isIllegalSupplier = !DebugTag.isV3MtAvailable();
                break;
            default:
                isIllegalSupplier = true;
                break;
        }

        return isIllegalSupplier ? -2 : supplier;
    }

    /**
     * There is no all_config fallback: only a matching Business entry with enable_shared_rendermap
     * equal to 1 turns sharing on.
     */
    public static boolean isSharedMapEnabled(String mapKey) {
        if (sMapGeneralConfig != null && sMapGeneralConfig.shareManagerSwitchEnable() && sMapShareManagerConfig != null) {
            Business business = findBusinessByMapKey(sMapShareManagerConfig, mapKey);
            return business != null && business.isEnableShareRenderMap();
        }
        return false;
    }

    /**
     * On when nothing is parsed and on by field default.
     */
    public static boolean isSurfaceDestroyAnrFixOn(final String mapKey) {
        if (sMapGeneralConfig == null) {
            return BOOLEAN_ENABLED;
        }
        Business business = findBusinessByMapKey(sMapGeneralConfig, mapKey);
        if (business != null) {
            return business.isSurfaceDestroyAnrFix();
        }
        AllConfig mapConfig = sMapGeneralConfig.getAllConfig();
        if (mapConfig != null) {
            return mapConfig.isSurfaceDestroyAnrFix();
        }
        return BOOLEAN_ENABLED;
    }

    /**
     * 新版地图是否开启新的符号渲染通路
     * 0, 没开启
     * 1, user更新符号
     * 2, poi更新符号
     * 8, user更新沿线符号
     * 16, map更新沿线符号
     * */
    public static int getNewMapSymbolRender(String mapKey, int defaultRender) {
        // When gated on, a matching entry that omits new_map_symbol_render returns
        // RENDER_FUNC_DEFAULT, which is 27, and so does the closed-switch fallback only if the
        // caller passes it as defaultRender.
        if (sMapGeneralConfig != null && sMapGeneralConfig.renderSwitchEnable() && sMapRenderSwitchConfig != null) {
            Business business = findBusinessByMapKey(sMapRenderSwitchConfig, mapKey);
            if (business != null) { return business.mNewMapSymbolRender; }
            AllConfig mapConfig = sMapRenderSwitchConfig.getAllConfig();
            if (mapConfig != null) { return mapConfig.mNewMapSymbolRender; }
        }
        return defaultRender;
    }

    /**
     * Returns 1 when the render driver switch is off or no layer matches, and 1 from the field
     * default when a layer omits the key.
     */
    public static int getRenderDriverFuncSwitch(String mapKey) {
        if (sMapGeneralConfig != null && sMapGeneralConfig.renderDriverSwitchEnable() && sMapRenderDriverSwitchConfig != null) {
            Business business = findBusinessByMapKey(sMapRenderDriverSwitchConfig, mapKey);
            if (business != null) { return business.mRenderDriverFuncSwitch; }
            AllConfig mapConfig = sMapRenderDriverSwitchConfig.getAllConfig();
            if (mapConfig != null) { return mapConfig.mRenderDriverFuncSwitch; }
        }
        return RENDER_DRIVER_FUNC_DEFAULT;
    }

    /**
     * Shares the render driver gate and config with getRenderDriverFuncSwitch; the fallback is 0.
     */
    public static int getInitBackgroundSurface(String mapKey) {
        if (sMapGeneralConfig != null && sMapGeneralConfig.renderDriverSwitchEnable() && sMapRenderDriverSwitchConfig != null) {
            Business business = findBusinessByMapKey(sMapRenderDriverSwitchConfig, mapKey);
            if (business != null) { return business.initBackgroundSurface; }
            AllConfig mapConfig = sMapRenderDriverSwitchConfig.getAllConfig();
            if (mapConfig != null) { return mapConfig.initBackgroundSurface; }
        }
        return INIT_BACKGROUND_SURFACE_DEFAULT;
    }

    /**
     * Shifts bit 8 down to bit 0 and tests parity. Example: 27 >> 8 is 0, so false; 283 >> 8 is 1,
     * so true.
     */
    public static boolean getIsFirstRenderBlockOpt(int newMapSymbolRender) {
        return (newMapSymbolRender >> 8) % 2 == 1;
    }

    // 辅助函数，计算符号是否使用新渲染通路
    public static int calcRenderSwitch(boolean useNewPoiWithAlongLineSymbol,
                                       boolean isFirstRenderBlock,
                                       boolean userWithNewSymbol,
                                       boolean useNewAlongLineSymbolByMapView,
                                       boolean useNewAlongLineSymbolByUserView,
                                       boolean isMultiThreadCompileShader,
                                       boolean isUseUboIfSupport,
                                       boolean isNewPoiWithQuadTileOnlyIfCoexist) {
        // Each boolean becomes 0 or 1 and is shifted before the OR, since shift binds tighter than
        // |. Bit 2 is never set. Example: only the first, second, third and fourth arguments true
        // gives 1 | 2 | 8 | 16 = 27.
        return  (useNewPoiWithAlongLineSymbol ? 1 : 0) << 0 |
                (isFirstRenderBlock ? 1 : 0) << 1 |
                (userWithNewSymbol ? 1 : 0) << 3 |
                (useNewAlongLineSymbolByMapView ? 1 : 0) << 4 |
                (useNewAlongLineSymbolByUserView ? 1 : 0) << 5 |
                (isMultiThreadCompileShader ? 1 : 0) << 6 |
                (isUseUboIfSupport ? 1 : 0) << 7 |
                (isNewPoiWithQuadTileOnlyIfCoexist ? 1 : 0) << 8;
    }

    /**
     * Only 1 and 2 override the caller's default; -1 and any other number return defaultConfig.
     */
    private static boolean isOverseasMapEnabled(final int type, final boolean defaultConfig) {
        if (type == OVERSEAS_MAP_INNER_SWITCHER_TYPE_FORCE_ENABLE) {
            return BOOLEAN_ENABLED;
        } else if (type == OVERSEAS_MAP_INNER_SWITCHER_TYPE_FORCE_DISABLE) {
            return BOOLEAN_DISABLED;
        }
        return defaultConfig;
    }

    /**
     * Sets or clears bit 8 and leaves the other bits alone. Example: 27 with true gives 27 | 256 =
     * 283, and 283 with false gives 27 again.
     */
    public static int updateFirstRenderBlockOpt(int mapRenderWithNewAlongLineSymbolBit, boolean value) {
        if (value) {
            mapRenderWithNewAlongLineSymbolBit |= 1 << RENDER_FUNC_FIRST_RENDER_BLOCK_OPT;
        } else {
            mapRenderWithNewAlongLineSymbolBit &= ~(1 << RENDER_FUNC_FIRST_RENDER_BLOCK_OPT);
        }
        return mapRenderWithNewAlongLineSymbolBit;
    }

    // 渲染开关的位序号
    public static final int RENDER_FUNC_USER_WITH_NEW_SYMBOL_BIT = 0;
    public static final int RENDER_FUNC_POI_WITH_NEW_SYMBOL_BIT = 1;
    public static final int RENDER_FUNC_USER_WITH_NEW_ALONG_LINE_SYMBOL_BIT = 3;
    public static final int RENDER_FUNC_MAP_WITH_NEW_ALONG_LINE_SYMBOL_BIT = 4;
    public static final int RENDER_FUNC_USE_UBO_IF_SUPPORT = 5;
    public static final int RENDER_FUNC_MULTI_THREAD_COMPILE_SHADER = 6;
    public static final int RENDER_FUNC_CHILD_TILE_ONLY_IF_COEXIST = 7;

    /**
     * Evaluates to 27 (bits 0, 1, 3 and 4) when the class initializes; it is the
     * new_map_symbol_render field default.
     */
    public static final int RENDER_FUNC_DEFAULT = calcRenderSwitch(
        BOOLEAN_ENABLED,
        BOOLEAN_ENABLED,
        BOOLEAN_ENABLED,
        BOOLEAN_ENABLED,
        BOOLEAN_DISABLED,
        BOOLEAN_DISABLED,
        BOOLEAN_DISABLED,
        BOOLEAN_DISABLED
    );

    /**
     * 渲染驱动开关默认值
     */
    public static final int RENDER_DRIVER_FUNC_DEFAULT = 1;

    /**
     * Fields shared by Business and AllConfig; each initializer is the value a layer reports when
     * its JSON omits that key, and int switches count as on only at the value each check compares
     * against.
     */
    static class Config {

        public boolean isSurfaceDestroyAnrFix() {
            return mSurfaceDestroyAnrFix == TAG_ENABLED_CONFIG;
        }

        //设置地图缓存大小
        public boolean isSetMapMaxCacheSize() {
            return mEnableSetMaxCacheSize == TAG_ENABLED_CONFIG;
        }

        // 清理地图缓存
        public boolean isClearMapCache() {
            return mEnableClearCache == TAG_ENABLED_CONFIG;
        }

        // 美团logo
        @SerializedName("logo_url_mt_light")
        public String logoUrlMtLight;
        // 美团暗黑logo
        @SerializedName("logo_url_mt_dark")
        public String logoUrlMtDark;
        // mapbox logo
        @SerializedName("logo_url_mapbox_light")
        public String logoUrlMapboxLight;

        // here logo
        @SerializedName("logo_url_here_light")
        public String logoUrlHereLight;

        //手动执行缓存清理 key：map_clear_cache
        @SerializedName("map_clear_cache")
        public MapClearCache mMapClearCache;

        //地图缓存 key：map_upload_cache
        @SerializedName("map_upload_cache")
        public MapUploadCache mMapUploadCache;

        //地图debug信息 key：map_debug_info
        @SerializedName("map_debug_info")
        public MapDebugInfo mMapDebugInfo;

        /*
         * MapSDK的定制化打点上报开关，根据类型来
         *
         * {
         *     "0" : true,
         *     "3" : false
         * }
         */
        @SerializedName(value = "raptor_tracking_type_status")
        public Map<String, Boolean> mRaptorTrackingTypeStatus;

        /**
         * Returns the live map from parsing, or null when the key was absent.
         */
        public Map<String, Boolean> getRaptorTrackingTypeStatus() {
            return mRaptorTrackingTypeStatus;
        }

        /**
         * 是否触发打点─如果不在表里就Follow
         *
         * @param type 打点类型
         * @param follow 不在表里时的返回值
         * @return true 要上报
         */
        public boolean isReportRaptorTrack(long type, boolean follow) {
            // A null or empty table answers with the fallback for every type.
            if (null == mRaptorTrackingTypeStatus || mRaptorTrackingTypeStatus.isEmpty()) {
                return follow;
            }
            // The long type is turned into decimal text to match the JSON object keys, so "03" in
            // the config would never match type 3.
            Boolean b = mRaptorTrackingTypeStatus.get(String.valueOf(type));
            return (null != b) ? b : follow;
        }

        public MapClearCache getMapClearCache() {
            return mMapClearCache;
        }

        public MapUploadCache getMapUploadCache() {
            return mMapUploadCache;
        }

        public MapDebugInfo getMapDebugInfo() {
            return mMapDebugInfo;
        }

        public String getMtLightLogoUrl() {
            return logoUrlMtLight;
        }

        public String getMtDarkLogoUrl() {
            return logoUrlMtDark;
        }

        public String getMapboxLightLogoUrl() {
            return logoUrlMapboxLight;
        }

        public String getHereLightLogoUrl() {
            return logoUrlHereLight;
        }

        //可配置的上报采样率
        @SerializedName("network_sample_rate")
        public double mNetworkSampleRate = DEFAULT_NETWORK_SAMPLE_RATE_VALUE;

        //底图类型
        @SerializedName(value = "basemap_source_type")
        public int baseMapSourceType = 0;
        //操作日志采集开关
        @SerializedName(value = "gesture_log")
        public int mIsGestureLog = 0;
        //新版地图共享渲染引擎合入开关
        @SerializedName(value = "enable_shared_rendermap")
        public int mEnableSharedRenderMap = 0;
        //地图渲染引擎分离和免费化开关
        @SerializedName(value = "enable_separate_mapfree")
        public int mIsEnableSeparateMapFree = 0;
        /**
         * Default 1 makes isMapboxOverseasMapEnabled true for entries that omit
         * use_mapbox_overseas_map.
         */
        @SerializedName(value = "use_mapbox_overseas_map")
        public int mUseMapboxOverseasMap = 1;
        //使用境外底图的内部开关
        @SerializedName(value = "overseas_map_inner_switcher")
        public int mOverseasMapInnerSwitcher = USE_INNER_OVERSEAS_MAP_NOT_INIT;
        // 是否修复黑屏问题
        @SerializedName(value = "black_screen_fix")
        public int mBlackScreenFix = 0;

        //TextureView闪一下
        @SerializedName(value = "texture_view_flash_fix")
        public int mTextureViewFlashFix = 1;

        //解决TextureView闪一下副作用
        @SerializedName(value = "reuse_destroy_prev_texture_view_fix")
        public int mReuseDestroyPreTextureViewFix = 1;

        //清理地图缓存
        @SerializedName(value = "enable_clear_cache")
        public int mEnableClearCache = 1;
        //设置地图缓存大小
        @SerializedName(value = "enable_set_max_cachesize")
        public int mEnableSetMaxCacheSize = 1;

        /**
         * Read through getCameraChangeThreshold; a layer that carries the key uses its value
         * unchecked.
         */
        @SerializedName(value = "camera_change_threshold")
        public double cameraChangeThreshold = DEFAULT_CAMERA_CHANGE_THRESHOLD;

        // 修复MapOptions为null时的返回问题
        @SerializedName(value = "null_for_null_options")
        public int returnNullForNullOptions = 1;

        // 修复mSurfaceDestroyAnr ANR问题
        @SerializedName(value = "surface_destroy_anr_fix")
        public int mSurfaceDestroyAnrFix = 1;

        //groundoverlay尺寸修改开关
        @SerializedName(value = "ground_overlay_size_fix")
        public int groundOverlaySizeFix = 1;
        //heatmap半径修改开关
        @SerializedName(value = "heatmap_radius_fix")
        public int heatmapRadiusFix = 1;
        //isUpdateOptionsFix开关
        @SerializedName(value = "is_update_options_fix")
        public int isUpdateOptionsFix = 0;
        //isUpdateCorrectOptionsFix开关
        @SerializedName(value = "is_update_correct_options_fix")
        public int isUpdateCorrectOptionsFix = 0;
        //removeAbsFilterFix开关
        @SerializedName(value = "remove_abs_filter_fix")
        public int removeAbsFilterFix = 1;
        //removeLineAlphaClickableFix开关
        @SerializedName(value = "remove_line_alpha_clickable_fix")
        public int removeLineAlphaClickableFix = 1;
        //overlayZoomRangeFix开关
        @SerializedName(value = "overlay_zoom_range_fix")
        public int overlayZoomRangeFix = 1;

        /**
         * Read only through all_config by isSyncCancelCallback.
         */
        @SerializedName("sync_cancel_callback_fix")
        public int syncCancelCallbackFix = 1;

        //mergeCameraChange开关
        @SerializedName(value = "merge_change_camera")
        public int mergeCameraChange = 1;
        //MapView是否显示Tag
        @SerializedName(value = "map_view_tag")
        public int showMapViewTag = 0;

        //disable_map_engine开关
        @SerializedName(value = "disable_map_engine")
        public int disable_map_engine = 0;

        // 3D引擎使用的google底图渲染版本
        @SerializedName(value = "google_map_renderer")
        public int mGoogleMapRenderer = GOOGLE_MAP_DEFAULT_RENDERER;

        //地图供应商类型
        @SerializedName(value = "map_supplier")
        public int mMapSupplier = -2;

        //点吸范围
        @SerializedName(value = "pick_up_padding")
        public double mPickUpPadding = DEFAULT_PICK_UP_PADDING;

        //默认渲染模式
        @SerializedName(value = "new_map_symbol_render")
        public int mNewMapSymbolRender = RENDER_FUNC_DEFAULT;

        /**
         * Returned as is by getRenderDriverFuncSwitch once the render driver gate passes.
         */
        @SerializedName(value = "render_driver_func_switch")
        public int mRenderDriverFuncSwitch = RENDER_DRIVER_FUNC_DEFAULT;

        /**
         * Returned by getInitBackgroundSurface; 0 when omitted.
         */
        @SerializedName(value = "init_background_surface")
        public int initBackgroundSurface = INIT_BACKGROUND_SURFACE_DEFAULT;

        /**
         * Returns the configured rate unchanged, so the caller decides how to treat values outside
         * 0 to 1.
         */
        public double getNetworkSampleRate() {
            return mNetworkSampleRate;
        }

        /**
         * Compares against REPORT_GESTURE_LOG, which equals 1, so only 1 enables it.
         */
        public boolean isGestureLog() {
            return mIsGestureLog == REPORT_GESTURE_LOG;
        }


        //黑屏修复
        public boolean isBlackScreenFix() {
            // Compares against USE_BLACK_SCREEN_FIX, which equals 1.
            return mBlackScreenFix == USE_BLACK_SCREEN_FIX;
        }

        //texture_view_flash_fix
        public boolean isTextureViewFlashFixOn() {
            return mTextureViewFlashFix == TAG_ENABLED_CONFIG;
        }

        //解决TextureView闪一下副作用
        public boolean isReuseDestroyPreTextureViewFixOn() {
            return mReuseDestroyPreTextureViewFix == TAG_ENABLED_CONFIG;
        }

        //使用mapbox底图开关
        public boolean isMapboxOverseasMapEnabled() {
            // Only exactly 1 enables it; 0 or any other number disables it.
            return mUseMapboxOverseasMap == TAG_ENABLED_CONFIG;
        }

        //获取境外底图内部开关类型
        public int getOverseasMapInnerSwitcherType() {
            // Raw value passed to the private overseas check, where only 1 and 2 have meaning.
            return mOverseasMapInnerSwitcher;
        }

        //groundoverlay尺寸修改开关
        public boolean isGroundOverlaySizeFixOn() {
            return groundOverlaySizeFix == TAG_ENABLED_CONFIG;
        }

        //heatmap半径修改开关
        public boolean isHeatmapRadiusFixOn() {
            return heatmapRadiusFix == TAG_ENABLED_CONFIG;
        }

        //isUpdateOptionsFix开关
        public boolean isUpdateOptionsFixOn() {
            return isUpdateOptionsFix == TAG_ENABLED_CONFIG;
        }

        //isUpdateCorrectOptionsFix开关
        public boolean isUpdateCorrectOptionsFixOn() {
            return isUpdateCorrectOptionsFix == TAG_ENABLED_CONFIG;
        }

        //removeAbsFilterFix开关
        public boolean isRemoveAbsFilterFixOn() {
            return removeAbsFilterFix == TAG_ENABLED_CONFIG;
        }

        //RemoveLineAlphaClickableFix开关
        public boolean isRemoveLineAlphaClickableFixOn() {
            return removeLineAlphaClickableFix == TAG_ENABLED_CONFIG;
        }

        //overlayZoomRangeFix开关
        public boolean isOverlayZoomRangeFixOn() {
            return overlayZoomRangeFix == TAG_ENABLED_CONFIG;
        }

        /**
         * Field default 1, so an all_config without sync_cancel_callback_fix keeps this on.
         */
        public boolean isSyncCancelCallbackFix() {
            return syncCancelCallbackFix == TAG_ENABLED_CONFIG;
        }

        //cameraChange开关
        public boolean isMergeCameraChangeEnabled() {
            return mergeCameraChange == TAG_ENABLED_CONFIG;
        }

        //MapView是否显示Tag
        public boolean showMapViewTag() {
            // Field default 0, so an all_config must set map_view_tag to 1 to show the tag.
            return showMapViewTag == TAG_ENABLED_CONFIG;
        }

        //disableMapEngine开关
        public boolean isMapEngineDisabled() {
            // Only an explicit 1 in disable_map_engine disables the engine.
            return disable_map_engine == TAG_ENABLED_CONFIG;
        }

        //returnNullForNullOptions开关
        public boolean returnNullForNullOptions() {
            return returnNullForNullOptions == TAG_ENABLED_CONFIG;
        }

        /**
         * Any nonzero value enables it, unlike the equality checks around it.
         */
        public boolean isEnableSeparateMapFree() {
            return mIsEnableSeparateMapFree != 0;
        }

        public double getPickUpPadding() {
            return mPickUpPadding;
        }

        /**
         * Compares against ENABLE_SHARED_RENDER_MAP, which equals 1.
         */
        public boolean isEnableShareRenderMap() {
            return mEnableSharedRenderMap == ENABLE_SHARED_RENDER_MAP;
        }

        public double getCameraChangeThreshold() {
            return cameraChangeThreshold;
        }
    }

    //手动执行缓存清理
    public static class MapClearCache {
        /**
         * Plain Gson holder for the map_clear_cache object; missing keys leave 0, false or null.
         */
        @SerializedName(value = "version")
        public int version;
        @SerializedName(value = "state")
        public boolean state;
        @SerializedName(value = "rules")
        public String rules;

        public int getVersion() {
            return version;
        }

        public boolean isState() {
            return state;
        }

        public String getRules() {
            return rules;
        }
    }

    // 地图缓存
    public static class MapUploadCache {
        /**
         * Plain Gson holder for the map_upload_cache object; missing keys leave 0 or false.
         */
        @SerializedName(value = "version")
        public int version;
        @SerializedName(value = "state")
        public boolean state;

        public boolean isState() {
            return state;
        }

        public int getVersion() {
            return version;
        }
    }

    // 地图debug信息
    public static class MapDebugInfo {
        /**
         * Plain Gson holder for map_debug_info; a missing render_upload_level reads as 0.
         */
        @SerializedName(value = "render_upload_level")
        public int renderUploadLevel;

        public int getRenderUploadLevel() {
            return renderUploadLevel;
        }
    }
}
