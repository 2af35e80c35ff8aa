/*
 * Registers remote configuration keys with Horn, attaching a callback to each key and usually a
 * map of query parameters built from the current store, city, app version and device. There are
 * three public entry points (registerHornConfigs, registerCoreConfigs and registerAllConfigs), and
 * registerCompressSwitch stands on its own. Most callbacks are separate classes. The inline ones
 * parse the JSON result and push values into encrypted SpManager storage, CrashProtectStrategy,
 * CompressSwitch or the static decorationConfig. hornResultCache is shared state: it both guards
 * against registering a key twice and holds the latest raw result for getHornValue. Adapters found
 * through AdapterManager hook in at three points: poi horns, page horns and release.
 */
package com.sankuai.meituan.meituanwaimaibusiness.mrn;

import android.content.Context;
import android.os.Build;

import com.dianping.monitor.impl.MetricMonitorService;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.sankuai.meituan.meituanwaimaibusiness.route.RouteConfigLoader;
import com.sankuai.meituan.meituanwaimaibusiness.util.PhoneLevelHelper;
import com.sankuai.meituan.meituanwaimaibusiness.util.VersionUtils;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.HornPageMessageManager;
import com.sankuai.wme.RemoteMappingType;
import com.sankuai.wme.adapter.AdapterManager;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.IHornAdapter;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.json.GsonProvider2;
import com.sankuai.wme.main.horn.AccountData;
import com.sankuai.wme.monitor.CrashProtectStrategy;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.CompressSwitch;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public class HornConfigManager {
    public static final String FLUTTER_GLOBAL_CONFIG_KEY = "flutter_global_config";
    /**
     * Within this class, only this key is used: it is the encrypted SpManager key under which the
     * compress_switch callback stores regulation_url.
     */
    public static final String REGULATION_URL_KEY = "regulation_url";
    public static final String HORN_DOWNLOAD_FAIL_KEY = "hornDownloadFail";
    public static final String FLUTTER_REQUEST_CONCURRENCE_KEY = "mt_flutter_request_is_concurrence";
    public static final String NETWORK_PRIVACY_MONITOR_SWITCH_KEY = "network_privacy_monitor_switch";
    public static final String ENLIGHT_ENABLE_KEY = "key_enable_enlight";
    // 新版蓝牙连接开关
    public static final String BLUETOOTH_NEW_CONNECT_KEY = "key_enable_bluetooth_new_connect";

    //Jarvis日志开关
    public static final String JARVIS_LOG_SWITCH_KEY = "key_jarvis_log_switch";
    public static final String PRIVACY_DEGRADE_RELOAD_ALL_KEY = "privacy_degrade_reload_all";
    public static final String SAFE_DIALOG_DEGRADE_KEY = "SAFE_DIALOG_DEGRADE";

    /**
     * TAG is the fully qualified class name and serves as the log tag for the AppLogger calls
     * below.
     */
    public static final String TAG = HornConfigManager.class.getName();
    /**
     * Holds one entry per key registered through registerMiniOrderConfig or registerHornConfig.
     * Each entry is "" until the first callback, then the last raw result. A ConcurrentHashMap
     * rejects null values, so a null result makes put throw NullPointerException; both callbacks
     * catch that inside their try blocks, and the previous value stays in place.
     */
    public static final Map<String, String> hornResultCache = new ConcurrentHashMap<>();
    /**
     * Stays null until the decoration callback first fires with enable true, and is replaced as a
     * whole on each later change.
     */
    public static DecorationConfig decorationConfig;

    /**
     * Gson model for an Alita switch payload. Gson runs the explicit no-arg constructor, so the
     * field initializers act as defaults for any key missing from the JSON.
     */
    protected static class AlitaConfig {

        public AlitaConfig() {  }

        /**
         * Each SerializedName maps a JSON key, some containing dashes, onto a Java field name.
         */
        @SerializedName("initAlitaSDK")
        public boolean initAlitaSdk = false;

        @SerializedName("isSupportObjectDetectBundle")
        public boolean supportObjectDetectBundle = false;

        @SerializedName("isSupportImageQualityBundle")
        public boolean supportImageQualityBundle = false;

        @SerializedName("alitamodel_waimaie-goods-image_blur")
        public boolean goodsImageBlurModel = false;

        @SerializedName("alitamodel_waimaie-goods-image_pose")
        public boolean goodsImagePoseModel = false;

        /**
         * The two string fields default to model identifiers used when the payload omits
         * objectDetect or imageQuality.
         */
        @SerializedName("objectDetect")
        public String objectDetectModel = "alitamodel_waimaie-goods-object_detect";

        @SerializedName("imageQuality")
        public String imageQualityModel = "alitamodel_waimaie-goods-image_quality";

        @SerializedName("isOrderAiCamera")
        public boolean isOrderAiCamera = false;

    }

    /**
     * Boxed flag that starts as false; it is only read and written through the static accessors
     * below.
     */
    public static Boolean enabledFlag = false;

    /**
     * Returns the argument just stored, not the previous value.
     */
    public static Boolean setEnabledFlag(Boolean enabledFlag) {
        HornConfigManager.enabledFlag = enabledFlag;
        return enabledFlag;
    }

    /**
     * Returns the live cache as a raw Map, not a copy. The registerHornConfig callback writes
     * through this same reference.
     */
    public static Map getHornResultCache() {
        return hornResultCache;
    }

    public static Boolean getEnabledFlag() {
        return enabledFlag;
    }

    /**
     * Registers the broad set of keys in a fixed sequence. Page-level adapter horns are registered
     * between the local low-phone config and the MatrixVBeacon config, and MRN keys are added
     * through MrnHornRegistry using the application context.
     */
    public static void registerAllConfigs() {
        registerSharkAndroidConfig();
        registerFlutterGlobalConfig();
        registerDecorationConfig();
        registerSpConfig();
        registerThreadManagerConfig();
        registerNetworkConfig();
        registerGuideConfig();
        registerGoodsWebviewSwitch();
        registerMapTypeConfig();
        registerMiniOrderConfig();
        registerCrashStrategy();
        registerPrintDemoteConfig();
        registerStartSwitch();
        registerImSwitch();
        registerHttpsDegrade();
        registerAlitaConfig();
        registerAlitaCameraConfig();
        // This second mini-order call returns at once, because the first call already put its key
        // into hornResultCache.
        registerMiniOrderConfig();
        registerCrashStrategy();
        registerCustomerConfig();
        registerAdTouchMatrix();
        registerEnlightSwitch();
        registerBluetoothConnectConfig();
        registerLowPhoneConfigCallback();

        // Adapters are looked up by the IHornAdapter interface. When CollectionUtil reports the
        // list empty, the loop is skipped.
        List<IHornAdapter> adapters = AdapterManager.getInstance().getAdapters(IHornAdapter.class);
        if (!CollectionUtil.isEmpty(adapters)) {
            for (IHornAdapter iAdapter: adapters) {
                iAdapter.registerPageHorns();
            }
        }

        registerMatrixVBeaconConfig();
        registerOrderIsolateParse();
        registerMachAndroid();
        registerAppPackageSize();
        registerToastReport();
        registerLogout();
        registerFlutterVerifyFailLogout();
        registerPushUrlCount();
        MrnHornRegistry.register(AppEnv.getContext());
        registerShareConfig();
        registerHealthSceneConfig();
        registerMemoryDumpConfig();
        registerBluetoothTransmitter();
    }

    /**
     * Uses the shared base parameters from the common HornConfigManager singleton, as many
     * registrations here do.
     */
    private static void registerBluetoothTransmitter() {
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("wme_bluetooth_transmitter", new BluetoothTransmitterCallback(), params);
    }

    /**
     * Here versionCode carries DeviceInfo2.appCode, whereas the Alita registrations put appVersion
     * under the same name.
     */
    private static void registerMapTypeConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("poiId", UserCenter2.getPoiId());
        params.put("cityId", UserCenter2.getCityId());
        params.put("versionCode", DeviceInfo2.appCode);
        params.put("appVersion", DeviceInfo2.appVersion);
        Horn.register("waimaie_map_type_config", new MapTypeConfigCallback(), params);
    }

    /**
     * Uses the two-argument register, so no targeting parameters are sent for this key.
     */
    private static void registerBluetoothConnectConfig() {
        AppLogger.logInfo(TAG, "registerBluetoothConnectConfig");
        Horn.register("bluetooth_new_connect", new BluetoothConnectCallback());
    }

    private static void registerEnlightSwitch() {
        AppLogger.logInfo(TAG, "registerenlight_switch");
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("enlight_switch", new EnlightSwitchCallback(), params);
    }

    /**
     * A separate key, android_share_channel_control, is preloaded before wm_b_share is registered
     * with the share callback.
     */
    private static void registerShareConfig() {
        Horn.preload("android_share_channel_control");
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("wm_b_share", new KnbShareSdkCallback(), params);
    }

    private static void registerMemoryDumpConfig() {
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("memory_dump_config", new MemoryDumpConfigCallback(), params);
    }

    private static void registerHealthSceneConfig() {
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("wmb_health_scence_horn", new WmbHealthSceneCallback(), params);
    }

    /**
     * Called from registerHornConfigs; the login_gray key is registered without parameters.
     */
    private static void registerHornGrayCallback() {
        AppLogger.logInfo(TAG, "registerHornGrayCallback");
        Horn.register("login_gray", new GrayControlCallback());
    }

    /**
     * Registered without parameters, so the result does not depend on store or device.
     */
    private static void registerSpConfig() {
        Horn.register("waimaie_sp_config", new SpConfigCallback());
    }

    private static void registerAdTouchMatrix() {
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("waimaie_ad_touch_matrix", new TouchMatrixSwitchCallback(), params);
    }

    /**
     * deviceModel is filled from Build.MANUFACTURER, and versionName and appVersion both carry
     * DeviceInfo2.appVersion.
     */
    private static void registerThreadManagerConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("poiId", UserCenter2.getPoiId());
        params.put("cityId", UserCenter2.getCityId());
        params.put("versionName", DeviceInfo2.appVersion);
        params.put("appVersion", DeviceInfo2.appVersion);
        params.put("deviceModel", Build.MANUFACTURER);
        params.put("androidVersion", Build.VERSION.SDK_INT);
        Horn.register("waimaie_thread_manager_config", new AppSettingsConfigCallback(), params);
    }

    private static void registerWmeLoginCallback() {
        AppLogger.logInfo(TAG, "registerWmeLoginCallback");
        Horn.register("wmb_login_config_android", new LoginConfigCallback());
    }

    /**
     * Builds the same parameter set as registerAlitaConfig; only the key and callback differ.
     * isRetail is added only when PoiManager has a Poi, so with no store loaded the parameter is
     * absent rather than false.
     */
    private static void registerAlitaCameraConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("poiId", UserCenter2.getPoiId());
        params.put("cityId", UserCenter2.getCityId());
        params.put("versionCode", DeviceInfo2.appVersion);
        params.put("versionName", DeviceInfo2.appVersion);
        params.put("appVersion", DeviceInfo2.appVersion);
        Poi poi = PoiManager.getInstance().getPoi();
        if (poi != null) {
            params.put("isRetail", poi.isRetail());
        }
        params.put("deviceModel", Build.MANUFACTURER);
        params.put("androidVersion", Build.VERSION.SDK_INT);
        params.put("phoneLevel", PhoneLevelHelper.getInstance().getPhoneLevel());

        Horn.register("waimaie_alita_camera_config", new UseCamera2Callback(), params);
    }

    /**
     * phoneLevel comes from PhoneLevelHelper, which lets the Alita switches be targeted by device
     * tier as well as by store and city.
     */
    private static void registerAlitaConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("poiId", UserCenter2.getPoiId());
        params.put("cityId", UserCenter2.getCityId());
        params.put("versionCode", DeviceInfo2.appVersion);
        params.put("versionName", DeviceInfo2.appVersion);
        params.put("appVersion", DeviceInfo2.appVersion);
        Poi poi = PoiManager.getInstance().getPoi();
        if (poi != null) {
            params.put("isRetail", poi.isRetail());
        }
        params.put("deviceModel", Build.MANUFACTURER);
        params.put("androidVersion", Build.VERSION.SDK_INT);
        params.put("phoneLevel", PhoneLevelHelper.getInstance().getPhoneLevel());
        Horn.register("waimaie_alita_config", new AlitaConfigCallback(), params);
    }

    /**
     * Payload of waimaie_decoration_config. postPayment is a primitive boolean, so it reads false
     * whenever the JSON omits it.
     */
    public class DecorationConfig {
        @SerializedName("postPayment")
        public boolean postPayment;

        private DecorationConfig() {  }
    }

    private static void registerDecorationConfig() {

        Map<String, Object> params = new HashMap<>();
        params.put("poiId", UserCenter2.getPoiId());
        params.put("cityId", UserCenter2.getCityId());
        params.put("versionCode", DeviceInfo2.appCode);
        params.put("appVersion", DeviceInfo2.appVersion);

        Horn.register("waimaie_decoration_config", decorationCallback, params);
    }

    /**
     * Shared callback that registerDecorationConfig attaches. A disabled result leaves the old
     * decorationConfig untouched. Malformed JSON is not caught here, so Gson's exception
     * propagates out of onChanged and the field keeps its previous value. A null result gives a
     * null decorationConfig, since Gson returns null for null input.
     */
    public static HornCallback decorationCallback = new HornCallback() {
        @Override
        public void onChanged(boolean enable, String result) {
            if (!enable)
                return;

            decorationConfig = GsonProvider2.getGson().fromJson(result, DecorationConfig.class);
            AppLogger.logDebug(String.format("registerDecorationConfig enable:%s result: %s", enable, result));
        }
    };


    /**
     * Uses the same four poi, city and version parameters as the decoration and goods-webview
     * registrations.
     */
    private static void registerOrderIsolateParse() {

        Map<String, Object> params = new HashMap<>();
        params.put("poiId", UserCenter2.getPoiId());
        params.put("cityId", UserCenter2.getCityId());
        params.put("versionCode", DeviceInfo2.appCode);
        params.put("appVersion", DeviceInfo2.appVersion);

        Horn.register("wmb_order_isolate_parse", new WmbOrderIsolateConfigCallback(), params);
    }

    private static void registerGoodsWebviewSwitch() {

        Map<String, Object> params = new HashMap<>();
        params.put("poiId", UserCenter2.getPoiId());
        params.put("cityId", UserCenter2.getCityId());
        params.put("versionCode", DeviceInfo2.appCode);
        params.put("appVersion", DeviceInfo2.appVersion);

        Horn.register("wmb_goods_webview_switch", new WebViewOpenConfigCallback(), params);
    }

    /**
     * Sends the store id as wmPoiId, not poiId, and sends isRetail as a boolean.
     * registerStoreConfigs sends isRetail as the strings "1" or "0".
     */
    @Deprecated
    private static void registerRouterReplace() {
        Map<String, Object> params = new HashMap<>();
        params.put("wmPoiId", UserCenter2.getPoiId());
        params.put("cityId", UserCenter2.getCityId());
        params.put("versionCode", DeviceInfo2.appCode);
        params.put("appVersion", DeviceInfo2.appVersion);
        params.put("isRetail", PoiLicenseHelper.isRetailPoi());
        params.put("isBetaEnv", HostHelper.isBetaEnv());
        params.put("isDebugOrDevMode", AppEnv.isDebugMode());
        Horn.register("wmb_router_replace", new RouterReplaceCallback(), params);
    }

    /**
     * Registers the sign-out report key with the base parameters.
     */
    private static void registerLogout() {
        // 退出帐号上报
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("wm_b_signOut_report", new LogoutReportConfigCallback(), params);
    }

    private static void registerFlutterVerifyFailLogout() {
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("wm_b_flutterVerifyFail_logout", new FlutterVerifyFailLogoutCallback(), params);
    }

    /**
     * Sends one metric sample per call through a freshly built MetricMonitorService: status true
     * becomes 1f and false becomes 0f. remoteMappingType must be non-null because its name becomes
     * the type tag. errorDescription is attached only when e and its message are both non-null.
     * The app version tag is read from the context on every call.
     */
    public static void reportHornStatus(String errorMessage, Exception e, RemoteMappingType remoteMappingType, boolean status) {
        MetricMonitorService metricMonitorService = new MetricMonitorService(AppEnv.APP_ID, AppEnv.getContext(), WMNetwork.a().f());
        metricMonitorService.addValues("hornStatus", Arrays.asList(status ? 1f : 0f));
        metricMonitorService.addTags("type", remoteMappingType.getName());
        metricMonitorService.addTags("errorType", errorMessage);
        metricMonitorService.addTags("platform", "android");
        if (e != null && e.getMessage() != null) {
            metricMonitorService.addTags("errorDescription", e.getMessage());
        }
        metricMonitorService.addTags("appVersion", VersionUtils.getVersionName(AppEnv.getContext()));
        metricMonitorService.send();
    }

    /**
     * Applies session id, debug flag and city to the HttpDnsService singleton fields rather than
     * registering a key. A null session id is stored as "". The city id is stringified, so a city
     * of 110 becomes "110".
     */
    private static void configureHttpDns() {
        String sessionId = DeviceInfo2.getSessionId();
        if (sessionId == null) {
            sessionId = "";
        }
        com.meituan.android.httpdns.HttpDnsService.getInstance().sessionId = sessionId;
        com.meituan.android.httpdns.HttpDnsService.getInstance().debug = AppEnv.isDebugMode();
        com.meituan.android.httpdns.HttpDnsService.getInstance().cityId = String.valueOf(UserCenter2.getCityId());
    }

    /**
     * Registers the push URL count key with the base parameters, held in a local named
     * mapForRetailPOi.
     */
    private static void registerPushUrlCount() {
        Map<String, Object> mapForRetailPOi = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("sg_b_push_url_count", new PushUrlCountCallback(), mapForRetailPOi);
    }

    /**
     * Registers the account flap, common and router keys, then calls release on every IHornAdapter
     * after its own registrations are done.
     */
    public static void registerCoreConfigs() {
        registerMyAccountFlap();
        registerCommonConfig();
        registerRouterConfig();

        List<IHornAdapter> adapters = AdapterManager.getInstance().getAdapters(IHornAdapter.class);
        if (!CollectionUtil.isEmpty(adapters)) {
            for (IHornAdapter iAdapter: adapters) {
                iAdapter.release();
            }
        }
    }

    /**
     * Registered without parameters.
     */
    private static void registerMyAccountFlap() {

        Horn.register("wmb_my_account_flap", new HornSwitchCallback());
    }

    private static void registerCommonConfig() {
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();

        Horn.register("waimaie_common_config", new CommonConfigCallback(), params);
    }

    /**
     * Public and not called by the entry points in this class. A disabled result does nothing. If
     * parsing throws, the exception is logged, data stays null and nothing is stored.
     * regulation_url is saved only when non-null, so a payload without it keeps the earlier stored
     * URL. compressOpenSwitch is applied whenever parsing succeeds.
     */
    public static void registerCompressSwitch() {
        Horn.register("compress_switch", new HornCallback() {
            @Override
            public void onChanged(boolean enable, String result) {
                if (!enable)
                    return;
                HornMrnSwitchData data = null;
                try {
                    data = new Gson().fromJson(result, HornMrnSwitchData.class);
                } catch (Exception e) {
                    AppLogger.logInfo(TAG, e);
                }
                if (data != null) {
                    if (data.regulation_url != null) {
                        SpManager.getInstance().saveEncrypted(REGULATION_URL_KEY, data.regulation_url);
                    }
                    CompressSwitch.setOpen(data.compressOpenSwitch);
                }
                AppLogger.logDebug(String.format("testBuildCustomerHron enable:%s result: %s", enable, result));
            }
        });
    }

    /**
     * Registers the smart customer config key without parameters.
     */
    private static void registerCustomerConfig() {
        AppLogger.logInfo(TAG, "registerCustomerConfig");
        Horn.register("smart_customer_config", new ScsConfigCallback());
    }

    private static void registerImSwitch() {
        Horn.register("wmb_im_switch", new DataHornConfigCallback());
    }

    /**
     * Registers the router config key with the base parameters.
     */
    private static void registerRouterConfig() {
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("waimaie_router_config", new RouterGlobalCallback(), params);
    }

    /**
     * Router replacements are refreshed before any key is registered. After that come the tab,
     * router-replace, store, account, gray and login registrations, the HttpDns fields and the
     * privacy encrypt key, and finally each adapter's poi-level horns.
     */
    public static void registerHornConfigs(final Context context) {
        RouteConfigLoader.updateRouterReplacements();
        registerTabConfig();
        registerRouterReplace();
        registerStoreConfigs(context);
        registerAccountHorn();
        registerHornGrayCallback();
        registerWmeLoginCallback();
        configureHttpDns();
        registerPrivacyEncrypt();
        List<IHornAdapter> adapters = AdapterManager.getInstance().getAdapters(IHornAdapter.class);
        if (!CollectionUtil.isEmpty(adapters)) {
            for (IHornAdapter iAdapter: adapters) {
                iAdapter.registerPoiHorns();
            }
        }


        // The singleton is obtained and discarded, so its construction runs before the static
        // registerHornCallback call.
        HornPageMessageManager.getInstance();
        HornPageMessageManager.registerHornCallback();
    }

    /**
     * Unlike registerStoreConfigs, isRetail is sent here as a boolean.
     */
    private static void registerPrivacyEncrypt() {
        Map<String, Object> params = new HashMap<>();
        params.put("poiId", UserCenter2.getPoiId());
        params.put("cityId", UserCenter2.getCityId());
        params.put("isRetail", PoiLicenseHelper.isRetailPoi());
        params.put("versionCode", DeviceInfo2.appCode);
        params.put("appVersion", DeviceInfo2.appVersion);
        Horn.register("wm_b_privacy_encrypt_request", new PrivacyEncryptCallback(), params);
    }

    /**
     * The HashMap copy constructor copies UserParams, so the three device entries added below do
     * not change UserParams.getInstance() itself.
     */
    private static void registerGuideConfig() {
        Map<String, Object> params = new HashMap<>(UserParams.getInstance());
        params.put("deviceModel", Build.MANUFACTURER);
        params.put("androidVersion", Build.VERSION.SDK_INT);
        params.put("versionName", DeviceInfo2.appVersion);
        Horn.register("waimaie_guide_config", new HornGuideCallback(), params);
    }

    private static void registerNetworkConfig() {
        Horn.register("waimaie_network_config", new NetworkConfigCallback());
    }

    /**
     * Subscribes through the common manager with null params, and the result is typed as
     * AccountData before it reaches EncryptionConfigCallback.
     */
    private static void registerAccountHorn() {
        AppLogger.logInfo("EncryptionTool", "registerAccount horn！！");
        com.sankuai.wme.common.HornConfigManager.getInstance().subscribeHornConfig("waimaie_account", null, AccountData.class, new EncryptionConfigCallback());
    }

    /**
     * The parameters, including phoneLevel, are built before the guard is checked, so they are
     * also built on a skipped repeat call.
     */
    private static void registerMiniOrderConfig() {
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        params.put("phoneLevel", PhoneLevelHelper.getInstance().getPhoneLevel());
        String miniOrderConfigHornKey = "waimaie_mini_order_android";
        // registered only once; the cache entry marks the key as taken
        if (hornResultCache.containsKey(miniOrderConfigHornKey)) {
            return;
        }
        // The "" placeholder marks the key as taken until the first result arrives.
        hornResultCache.put(miniOrderConfigHornKey, "");
        Horn.register(miniOrderConfigHornKey, new HornCallback() {
            @Override
            public void onChanged(boolean enable, String result) {
                // enable is only logged, not checked. The result is cached and parsed either way.
                AppLogger.logInfo(TAG, miniOrderConfigHornKey + " enable = [" + enable + "], result = [" + result + "]");
                try {
                    // The raw result is cached before parsing, so a malformed result such as "abc"
                    // still replaces the cache entry before JSONObject throws.
                    hornResultCache.put(miniOrderConfigHornKey, result);
                    JSONObject jsonObject = new JSONObject(result);
                    // optBoolean yields false when miniOrderSwtich is absent or not a boolean. For
                    // example, {"miniOrderSwtich":true} stores true under mini_order_defatlut,
                    // while {} stores false.
                    boolean enableMOD = jsonObject.optBoolean("miniOrderSwtich");
                    SpManager.getInstance().saveEncrypted("mini_order_defatlut", enableMOD);
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
            }
        }, params);
    }

    /**
     * Registers the tab config key with the base parameters.
     */
    private static void registerTabConfig() {
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("tab_config", new TabGrayCallback(), params);
    }

    /**
     * Sends only poi, city and versionName, with no device fields.
     */
    private static void registerFlutterGlobalConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("poiId", UserCenter2.getPoiId());
        params.put("cityId", UserCenter2.getCityId());
        params.put("versionName", DeviceInfo2.appVersion);
        Horn.register("waimaie_flutter_global_config", new FlutterGlobalConfigCallback(), params);
    }

    private static void registerStartSwitch() {
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("waimaie_start_switch", new StartSwitchConfigCallback(), params);
    }

    /**
     * debug=1 is added only in debug mode, which lets the config target debug builds separately.
     */
    private static void registerSharkAndroidConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("poiId", UserCenter2.getPoiId());
        params.put("cityId", UserCenter2.getCityId());
        params.put("versionCode", DeviceInfo2.appCode);
        params.put("appVersion", DeviceInfo2.appVersion);
        AppLogger.logInfo(TAG, "waimaie_shark_android put  cityId  = [" + UserCenter2.getCityId() + "]");
        if (AppEnv.isDebugMode()) {
            params.put("debug", 1);
        }
        Horn.register("waimaie_shark_android", new SharkConfigCallback(), params);
    }

    /**
     * Registers the printer demotion key without parameters.
     */
    private static void registerPrintDemoteConfig() {
        Horn.register("wmb_order_printer_demotion_config", new DegradeCallback());
    }

    /**
     * Registers the HTTPS degrade key without parameters.
     */
    private static void registerHttpsDegrade() {
        Horn.register("waimaie_https_degrade", new CanDegradeCallback());
    }

    /**
     * Registers the MatrixVBeacon key with the same poi, city and version parameters as the other
     * store-scoped keys.
     */
    private static void registerMatrixVBeaconConfig() {
        Map<String, Object> params = new HashMap<>();
        params.put("poiId", UserCenter2.getPoiId());
        params.put("cityId", UserCenter2.getCityId());
        params.put("versionCode", DeviceInfo2.appCode);
        params.put("appVersion", DeviceInfo2.appVersion);
        Horn.register("waimaie_matrixvbeacon_config", new MatrixVBeaconCallback(), params);
    }

    /**
     * Registers the toast report key with the base parameters, held in a local named
     * mapForRetailPOi.
     */
    private static void registerToastReport() {
        Map<String, Object> mapForRetailPOi = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("wm_b_toast_report", new ToastReportSwitchCallback(), mapForRetailPOi);
    }

    /**
     * One parameter map is shared by all six store keys. poiId and accountId are stringified, and
     * accountId is omitted when getAcctId returns null. isRetail is encoded as "1" or "0": a
     * retail store sends "1".
     */
    private static void registerStoreConfigs(final Context context) {
        String acctId = UserCenter2.getAcctId();

        Map<String, Object> params = new HashMap<>();
        params.put("poiId", String.valueOf(UserCenter2.getPoiId()));
        params.put("cityId", UserCenter2.getCityId());
        if (acctId != null) {
            params.put("accountId", String.valueOf(acctId));
        }
        params.put("versionCode", DeviceInfo2.appCode);
        params.put("appVersion", DeviceInfo2.appVersion);
        params.put("isRetail", PoiLicenseHelper.isRetailPoi() ? "1" : "0");
        params.put("isBetaEnv", HostHelper.isBetaEnv());
        params.put("isDebugOrDevMode", AppEnv.isDebugMode());

        AppLogger.logInfo(String.format("horn_query:%s", params.toString()));

        Horn.register("store_order", new StoreOrderCallback(), params);
        Horn.register("store_operating", new StoreOperatingCallback(), params);
        Horn.register("store_im", new StoreImCallback(), params);
        Horn.register("store_goods", new StoreGoodsCallback(), params);
        Horn.register("store_retail", new StoreRetailCallback(), params);
        Horn.register("store_fe", new StoreFeCallback(), params);

        // In debug mode only, Horn debug is switched on for hornflap_aot and that key is
        // registered with the same parameters.
        if (AppEnv.isDebugMode()) {
            Horn.debug(context, "hornflap_aot", true);
            Horn.register("hornflap_aot", new FlapAotCallback(), params);
        }
    }

    /**
     * Returns null for a key never registered here, "" for a registered key with no result yet,
     * and otherwise the last raw result.
     */
    public static String getHornValue(String key) {
        return hornResultCache.get(key);
    }

    /**
     * Registers a single Horn key once and caches its latest result under that key.
     * @param key
     * @param params
     */
    public static void registerHornConfig(final String key, Map params) {
        // An empty key returns before anything is built or registered.
        if (com.meituan.android.httpdns.CharSequenceUtils.isEmpty(key)) {
            return;
        }

        // Caller params are merged after the base parameters and phoneLevel, so a caller entry
        // with the same name overrides them.
        Map horn_params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        horn_params.put("phoneLevel", PhoneLevelHelper.getInstance().getPhoneLevel());
        if (params != null) {
            horn_params.putAll(params);
        }
        // A repeat call with the same key returns here and never re-registers, even when different
        // params are passed.
        if (hornResultCache.containsKey(key)) {
            return;
        }
        hornResultCache.put(key, "");
        Horn.register(key, new HornCallback(){
            @Override
            public void onChanged(boolean enable, String result) {
                // enable is logged but not checked, so a disabled result is cached too.
                AppLogger.logInfo(TAG, key + " enable = [" + enable + "], result = [" + result + "]");
                try {
                    // Writes through getHornResultCache, the same map that getHornValue reads.
                    getHornResultCache().put(key, result);
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
            }
        }, horn_params);
    }

    /**
     * Registers the Mach key with the base parameters.
     */
    private static void registerMachAndroid() {
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("waimaie_mach_android", new MachConfigCallback(), params);
    }

    /**
     * The package size key is handled by FlutterResourcesSwitchCallback.
     */
    private static void registerAppPackageSize() {
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("wm_b_app_package_size", new FlutterResourcesSwitchCallback(), params);
    }

    /**
     * The crash strategy callback ignores enable and parses the result as JSON. A null or
     * malformed result throws inside the try block and is only logged, and any value not yet
     * applied is skipped.
     */
    private static void registerCrashStrategy() {
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("waimaie_crash_strategy_android", new HornCallback() {

            @Override
            public void onChanged(boolean enable, String result) {
                String jniKeys = "jniCrash";
                String javaKeys = "javaCrash";
                String notClearAppDataSwitchKey = "notClearAppDataSwitch";

                AppLogger.logInfo(TAG, "waimaie_crash_strategy_android enable = [" + enable + "], result = [" + result + "]");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String jniIgnoreKey = jsonObject.optString(jniKeys);
                    String javaIgnoreKey = jsonObject.optString(javaKeys);
                    // notClearAppDataSwitch is read into clearApplicationData, and that value is
                    // passed unchanged to setNotClearAppData.
                    boolean clearApplicationData = jsonObject.optBoolean(notClearAppDataSwitchKey);
                    if (!com.meituan.android.httpdns.CharSequenceUtils.isEmpty(jniIgnoreKey)) {
                        // Only the whole string is trimmed before splitting, so " a, b " becomes
                        // ["a", " b"] and the second entry keeps its leading space.
                        CrashProtectStrategy.removeJniIgnoreKeys(jniIgnoreKey.trim().split(","));
                    }
                    if (!com.meituan.android.httpdns.CharSequenceUtils.isEmpty(javaIgnoreKey)) {
                        CrashProtectStrategy.removeJavaIgnoreKeys(javaIgnoreKey.trim().split(","));
                    }

                    // All three flags default to false when absent, and each is written to
                    // encrypted storage under its own key name.
                    boolean enableJava = jsonObject.optBoolean("key_enable_java", false);
                    boolean enableJni = jsonObject.optBoolean("key_enable_jni", false);
                    boolean enableJavaLimit = jsonObject.optBoolean("key_enable_java_limit", false);
                    SpManager.getInstance().saveEncrypted("key_enable_jni", enableJni);
                    SpManager.getInstance().saveEncrypted("key_enable_java", enableJava);
                    SpManager.getInstance().saveEncrypted("key_enable_java_limit", enableJavaLimit);

                    CrashProtectStrategy.setNotClearAppData(clearApplicationData);
                } catch (Exception e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                }
            }
        }, params);
    }

    @NotNull
    private static Map<String, Object> getHornParams() {
        return com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
    }

    /**
     * The low-phone config key is handled by JarvisLogCallback with the base parameters.
     */
    private static void registerLowPhoneConfigCallback() {
        AppLogger.logInfo(TAG, "registerLowPhoneConfigCallback");
        Map<String, Object> params = com.sankuai.wme.common.HornConfigManager.getInstance().getBaseParams();
        Horn.register("wmb_low_phone_config", new JarvisLogCallback(), params);
    }
}
