/*
 * Keeps the current MsiConfig, a Gson-bound bundle of feature switches, thresholds, device and
 * bundle lists and nested allow rules, and replaces it when Horn pushes JSON under
 * "msi_config_android". registerHornListener forwards successful pushes to updateConfig.
 * updateConfig parses leniently and publishes the new object only if parsing produced one, so a
 * bad payload keeps the old config. Keys absent from the JSON keep the field initializers'
 * defaults. The static helpers read the volatile config to decide location and media access and to
 * attach a task id to API events.
 */
package com.meituan.msi.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.bean.ApiEventBean;
import com.meituan.msi.log.MsiLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MsiConfigLoader {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Lenient parsing accepts non-strict JSON such as unquoted names or single-quoted strings,
     * which strict mode would reject.
     */
    public static final Gson GSON;
    public static final String CONFIG_KEY = "msi_config_android";
    /**
     * Volatile so a newly published object is visible to all threads. It starts as a defaults
     * instance, so readers have a usable config before the first push.
     */
    public static volatile MsiConfig config;

    static {
        Paladin.record(-238857115936948436L);
        GSON = new GsonBuilder().setLenient().create();
        config = new MsiConfig();
    }

    public static void updateConfig(String result) {
        if (PatchProxy.isSupport(new Object[]{result}, null, changeQuickRedirect, true, "042e458dac9b4b5a792f285a50f6938e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{result}, null, changeQuickRedirect, true, "042e458dac9b4b5a792f285a50f6938e");
            return;
        }
        // A null or empty payload is ignored and the current config stays.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        MsiConfig newConfig = null;
        try {
            // A parse error is logged and leaves newConfig null, which skips publishing below.
            newConfig = GSON.fromJson(result, MsiConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
            MsiLogger.log("msi_config_android exception = " + e.getMessage());
        }
        if (newConfig != null) {
            // The lock on MsiConfig.class only serializes writers. Readers rely on the volatile
            // field and never take this lock.
            synchronized (MsiConfig.class) {
                config = newConfig;
            }
        }
    }

    public static MsiConfig getConfig() {
        return config;
    }

    public static void registerHornListener() {
        Horn.register(CONFIG_KEY, new HornCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onChanged(boolean b, String s) {
                MsiLogger.log("msi_config_android onChanged result=" + s);
                // Only successful callbacks reach updateConfig. The raw payload is logged either
                // way.
                if (b) {
                    updateConfig(s);
                }
            }
        });
    }

    private static void applyConfig(String config) {
        if (PatchProxy.isSupport(new Object[]{config}, null, changeQuickRedirect, true, "042e458dac9b4b5a792f285a50f6938e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{config}, null, changeQuickRedirect, true, "042e458dac9b4b5a792f285a50f6938e");
            return;
        }
        if (TextUtils.isEmpty(config)) {
            return;
        }
        MsiConfig newConfig = null;
        try {
            newConfig = GSON.fromJson(config, MsiConfig.class);
        } catch (Exception e) {
            e.printStackTrace();
            MsiLogger.log("msi_config_android exception = " + e.getMessage());
        }

        if (newConfig != null) {
            synchronized (MsiConfig.class) {
                MsiConfigLoader.config = newConfig;
            }
        }
    }

    public static class MsiConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("enable_container_loader_provider")
        public boolean enableContainerLoaderProvider = false;

        //是否开启日志大小上报
        @SerializedName("is_report_log_size_enable")
        public boolean reportLogSizeEnable = false;

        //log size 上报阈值
        @SerializedName("report_log_size_threshold")
        public long reportLogSizeThreshold = 50 * 1024 * 1024;

        //开启logan日志开关
        @SerializedName("logan_data_enable")
        public boolean loganDataEnable = true;

        //logan最大字符数
        @SerializedName("api_logan_max_size")
        public int apiLoganMaxSize = 4000;

        //openLink是否需要运行在UI线程
        @SerializedName("openLink_msi_on_ui_thread")
        public boolean openLinkMsiOnUiThread = true;

        //容器端openLink是否需要运行在UI线程
        @SerializedName("openLink_container_on_ui_thread")
        public boolean openLinkContainerOnUiThread = false;

        @SerializedName("enable_canvasview_anr_repair")
        public boolean enableCanvasviewAnrRepair = false;

        //对assetFile类型url的支持
        @SerializedName("is_audio_support_asset_file")
        public boolean isAudioSupportAssetFile = true;

        //采样率
        @SerializedName("shared_storage_channel_sample_rate")
        public float sharedStorageChannelSampleRate = 0;

        //是否拿新接口取经纬度
        @SerializedName("is_get_new_geo_location")
        public boolean isGetNewGeoLocation = true;

        // 小于 api24 时的获取间隔
        @SerializedName("get_interval_below_api24")
        public int getIntervalBelowApi24 = 12;

        // 大于等于 api25 时的获取间隔
        @SerializedName("get_interval_above_api25")
        public int getIntervalAboveApi25 = 2;

        // 拍照逻辑是否用旧的msi逻辑。true：旧代码，false：新代码
        @SerializedName("switch_old_choose_media")
        public boolean switchOldChooseMedia = false;

        // 是否需要移除mock
        @SerializedName("is_remove_location_mock")
        public boolean isRemoveLocationMock = true;

        // 缓存定位的地址取自 MtLocation.getMtAddress()，否则取自 extras 的 "mtaddress"
        @SerializedName("use_mt_address")
        public boolean useMtAddress = false;

        // 自定义定位开关：开启且自定义定位生效时，定位结果换成隐私定位给出的位置
        @SerializedName("custom_location_switch")
        public boolean customLocationSwitch = false;

        // 是否支持knb图片信息
        @SerializedName("support_knb_image_info")
        public boolean supportKnbImageInfo = true;

        // 是否默认使用新的屏幕高度。default_use_new_screen_height
        @SerializedName("default_use_new_screen_height")
        public boolean defaultUseNewScreenHeight = false;

        //上报采样率
        @SerializedName("noCommonParamKeyReportSampleRate")
        public float noCommonParamKeyReportSampleRate = 0.001f;

        /**
         * This list, like the other list fields without an initializer, stays null when its key is
         * absent, unlike the scalar fields that keep their defaults.
         */
        @SerializedName("bundle_ids_for_new_screen_height")
        public List<String> bundleIdsForNewScreenHeight;

        @SerializedName("phone_device_list")
        public List<String> phoneDeviceList;

        // 折叠屏机型（Build.MODEL）名单，按形态分三类
        @SerializedName("fold_models_v")
        public List<String> foldModelsV;

        @SerializedName("fold_models_u")
        public List<String> foldModelsU;

        @SerializedName("fold_models_w")
        public List<String> foldModelsW;

        @SerializedName("bundle_ids_for_old_screen_height")
        public List<String> bundleIdsForOldScreenHeight;

        @SerializedName("cutout_device_list")
        public List<String> cutoutDeviceList;

        @SerializedName("flip_device_list")
        public List<String> flipDeviceList;

        @SerializedName("fold_device_list")
        public List<String> foldDeviceList;

        @SerializedName("get_picture_name_list")
        public List<String> pictureNameList;

        // 支持 handle_knb_data_bundles
        @SerializedName("handle_knb_data_bundles")
        public List<String> knbDataBundles;

        @SerializedName("get_device_room_List")
        public List<String> deviceRoomList;

        // 黑名单中的事件
        @SerializedName("msi_black_list_events")
        public List<String> blackListEvents;

        /**
         * No annotation, so the JSON key is "defaultTimeout". The default is 3000.
         */
        public long defaultTimeout = 3000;

        // 位置授权灰度策略
        @SerializedName("location_config")
        public LocationGrayConfig locationConfig = new LocationGrayConfig();

        /**
         * singletonList is immutable. A push can only replace this list wholesale under the key
         * "defaultAllowedApps".
         */
        public List<String> defaultAllowedApps = Collections.singletonList("com.sjst.xgfe.android.kmall");

        // 唤端策略相关
        @SerializedName("openLinkExtraConfig")
        public OpenLinkConfig openLinkExtraConfig = new OpenLinkConfig();

        /**
         * Bound under the field name "openLinkWhitelist". It is separate from
         * openLinkExtraConfig.openLinkExtraWhitelist, although both start with the same single
         * entry.
         */
        public List<String> openLinkWhitelist = Collections.singletonList("msc_7122f6e193de47c1");

        // 灰度媒体选择策略
        @SerializedName("media_config")
        public MediaGrayConfig mediaConfig = new MediaGrayConfig();

        /**
         * Has no initializer, so it is null unless the push contains "switchApiExecutorConfig".
         */
        @SerializedName("switchApiExecutorConfig")
        public ApiSourceConfig switchApiExecutorConfig;

        /**
         * 是否开启调用链功能
         */
        public boolean taskIdEnabled = false;

        /**
         * Returns true only when the list exists and contains the exact event string, and it logs
         * each such hit. A null list means nothing is blocked.
         */
        public final boolean isBlackListed(String event) {
            if (PatchProxy.isSupport(new Object[]{event}, this, changeQuickRedirect, false, "14146d9317c3efd173dbb1b1c8bd9a4a", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{event}, this, changeQuickRedirect, false, "14146d9317c3efd173dbb1b1c8bd9a4a");
            }
            if (blackListEvents != null) {
                if (blackListEvents.contains(event)) {
                    MsiLogger.log("blackListEvents contain " + event);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Grants location access either globally, through locationGraySwitch, or to single app ids
     * listed in locationGrayWhitelist.
     */
    public static final class LocationGrayConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("location_gray_switch")
        public boolean locationGraySwitch = false;

        @SerializedName("location_gray_whitelist")
        public List<String> locationGrayWhitelist;

        private boolean isInLocationWhitelist(String appId) {
            if (PatchProxy.isSupport(new Object[]{appId}, this, changeQuickRedirect, false, "7a320163f1c41452f52b5af2bc5b901d", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{appId}, this, changeQuickRedirect, false, "7a320163f1c41452f52b5af2bc5b901d");
            }
            // A null whitelist or a null appId yields false rather than throwing.
            return locationGrayWhitelist != null && appId != null && locationGrayWhitelist.contains(appId);
        }

        private boolean isLocationAllowed(String appId) {
            if (PatchProxy.isSupport(new Object[]{appId}, this, changeQuickRedirect, false, "93b52dc8bd15c668f4093a7810db28fc", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{appId}, this, changeQuickRedirect, false, "93b52dc8bd15c668f4093a7810db28fc");
            }
            // When the switch is on, every app is allowed and the whitelist is not consulted.
            return locationGraySwitch || isInLocationWhitelist(appId);
        }
    }

    /**
     * Same pattern as LocationGrayConfig, but the whitelist is keyed by mediaType. For example,
     * {"video": ["a"]} allows type "a" only for mediaType "video".
     */
    public static final class MediaGrayConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("media_gray_switch")
        public boolean mediaGraySwitch = false;

        @SerializedName("media_gray_whitelist")
        public Map<String, List<String>> mediaGrayWhitelist;

        private boolean isInMediaWhitelist(String type, String mediaType) {
            // A missing map or an empty type or mediaType denies before any lookup.
            if (mediaGrayWhitelist == null || TextUtils.isEmpty(type) || TextUtils.isEmpty(mediaType)) {
                return false;
            }
            List<String> whitelist = mediaGrayWhitelist.get(mediaType);
            // A mediaType with no entry, or with an empty list, allows nothing.
            if (whitelist == null || whitelist.isEmpty()) {
                return false;
            }

            return whitelist.contains(type);
        }

        private boolean isMediaAllowed(String type, String mediaType) {
            if (PatchProxy.isSupport(new Object[]{type, mediaType}, this, changeQuickRedirect, false, "5f011045c97e86a4bda0618b3d53f9e9", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{type, mediaType}, this, changeQuickRedirect, false, "5f011045c97e86a4bda0618b3d53f9e9");
            }
            // The global switch overrides the per-mediaType whitelist.
            return mediaGraySwitch || isInMediaWhitelist(type, mediaType);
        }
    }

    /**
     * Allows an open-link call only from one configured source package to whitelisted target app
     * ids. The defaults are used until a push supplies "openLinkExtraConfig".
     */
    public static final class OpenLinkConfig {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("packageNameWhitelist")
        public String packageName = "com.sankuai.meituan.takeoutnew";

        @SerializedName("openLinkExtraWhitelist")
        public List<String> openLinkExtraWhitelist = Collections.singletonList("msc_7122f6e193de47c1");

        public final boolean isOpenLinkAllowed(String sourcePackageName, String targetAppId) {
            if (PatchProxy.isSupport(new Object[]{sourcePackageName, targetAppId}, this, changeQuickRedirect, false, "761c329864bbe57fb95d8ff535c24162", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{sourcePackageName, targetAppId}, this, changeQuickRedirect, false, "761c329864bbe57fb95d8ff535c24162");
            }
            // Denies when any input is empty, when the configured package is empty or when the
            // whitelist is null or empty. This covers a push that sets either field to null.
            if (TextUtils.isEmpty(sourcePackageName) || TextUtils.isEmpty(targetAppId) || TextUtils.isEmpty(packageName) || CollectionUtils2.isEmpty(openLinkExtraWhitelist)) {
                return false;
            }
            // Both conditions must hold. The source must equal packageName exactly, e.g.
            // "com.sankuai.meituan.takeoutnew" with the defaults. The target must be in the list,
            // e.g. "msc_7122f6e193de47c1".
            return TextUtils.equals(sourcePackageName, packageName) && openLinkExtraWhitelist.contains(targetAppId);
        }
    }

    public static boolean isLocationGrayAllowed(String appId) {
        if (PatchProxy.isSupport(new Object[]{appId}, null, changeQuickRedirect, true, "0d07dedb86ac862382f043b77ff8c0db", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{appId}, null, changeQuickRedirect, true, "0d07dedb86ac862382f043b77ff8c0db");
        }
        // Reads the current config once and delegates, so a push arriving mid-call does not affect
        // this check.
        return config.locationConfig.isLocationAllowed(appId);
    }

    public static boolean isMediaGrayAllowed(String type, String mediaType) {
        if (PatchProxy.isSupport(new Object[]{type, mediaType}, null, changeQuickRedirect, true, "c8c317de804dba873693e8c283caffdb", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{type, mediaType}, null, changeQuickRedirect, true, "c8c317de804dba873693e8c283caffdb");
        }
        // Delegates to the current MediaGrayConfig. Access is granted when its switch is on or
        // when type is listed under mediaType.
        return config.mediaConfig.isMediaAllowed(type, mediaType);
    }

    public static void attachTaskId(ApiEventBean apiEventBean, String taskId) {
        if (PatchProxy.isSupport(new Object[]{apiEventBean, taskId}, null, changeQuickRedirect, true, "74e89326c887a570a2bcd9fdea731ddd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{apiEventBean, taskId}, null, changeQuickRedirect, true, "74e89326c887a570a2bcd9fdea731ddd");
            return;
        }
        // When disabled, apiEventBean.extra is left untouched. When enabled, any existing extra is
        // replaced by a new map holding only "taskId", even if taskId is null.
        if (config.taskIdEnabled) {
            Map<String, Object> taskExtra = new HashMap<>();
            taskExtra.put("taskId", taskId);
            apiEventBean.extra = taskExtra;
        }
    }
}
