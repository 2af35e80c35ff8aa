/*
 * Defines the key names and defaults of one remote configuration namespace for bridge, event,
 * native API and JS call reporting, and registers them with ConfigRegistry. It reads the values
 * back through typed getters. Static initializers run in textual order: the first block sets
 * configNamespace, and the second assigns every key before it builds instance. That order means
 * the constructor's registrations always see non-null keys and the namespace. Getters cast the
 * Object from ConfigRegistry.instance.getValue to the registered type. The rate getters return a
 * base rate unless a per-API map holds a positive override.
 */
package com.meituan.android.mrn.config.horn;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.mrn.config.AppInfoProvider;
import com.meituan.android.mrn.config.ConfigRegistry;
import com.meituan.android.mrn.config.MRNCommonConfig;
import com.meituan.android.mrn.utils.config.ConfigFactory;
import com.meituan.android.mrn.utils.config.ConfigItem;
import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public final class BridgeReportHornConfig {

    /**
     * Namespace under which every key below is registered; it is assigned in the first static
     * block so that it is set before instance is constructed in the second block.
     */
    public static final String configNamespace;

    static {
        Paladin.record(-7201363657991856645L);
        configNamespace = "mrn_bridge_report_config_android";
    }

    // business related
    public static final String singleBridgeRateKey;
    public static final String commonBridgeRateKey;
    public static final String enableReportKey;
    public static final String bridgeSampleRateBaseKey;
    public static final String sampleRateForSpecialApiKey;
    public static final String apiFilterListKey;
    public static final String moduleFilterListKey;
    public static final String reportParamsApiListKey;
    public static final String sampleRateForBundleKey;
    public static final String sampleRateForApiKey;
    public static final String enableBridgeReportOnceKey;
    public static final String enableReportForContainerKey;

    // event related
    public static final String eventSampleKey;
    public static final String eventSwitchKey;
    public static final String eventStoreSizeKey;
    public static final String enableReportMsiApiKey;

    public static final String enablePostOtherThreadKey;

    public static final String enableNativeReportKey;
    public static final String nativeDefaultSampleRateKey;
    public static final String nativeApiSampleRateKey;

    // RN report related
    public static final String enableJsReportKey;

    /**
     * Shared instance, created as the last step of static initialization so that registration
     * happens once, when the class is loaded.
     */
    public static BridgeReportHornConfig instance;

    static {
        // business related
        singleBridgeRateKey = "singleBridgeRate";
        commonBridgeRateKey = "commonBridgeRate";

        enableReportKey = "enableReport";
        bridgeSampleRateBaseKey = "bridgeSampleRateBase";
        sampleRateForSpecialApiKey = "sampleRateForSpecialAPI";
        apiFilterListKey = "apiFilterList";
        moduleFilterListKey = "moduleFilterList";
        reportParamsApiListKey = "reportParamsAPIList";

        sampleRateForBundleKey = "sampleRateForBundle";
        sampleRateForApiKey = "sampleRateForAPI";

        enableBridgeReportOnceKey = "enableBridgeReportOnce";
        enableReportForContainerKey = "enableReportForContainer";

        // event related
        eventSampleKey = "eventSample";
        eventSwitchKey = "eventSwitch";
        eventStoreSizeKey = "eventStoreSize";
        enableReportMsiApiKey = "enableReportMsiApi";

        enablePostOtherThreadKey = "MRNBridgeHornConfig.enablePostOtherThread";

        enableNativeReportKey = "MRNBridgeHornConfig.enableNativeReport";
        nativeDefaultSampleRateKey = "MRNBridgeHornConfig.nativeDefaultSampleRate";
        nativeApiSampleRateKey = "MRNBridgeHornConfig.nativeApiSampleRate";

        // RN report related
        enableJsReportKey = "MRNBridgeHornConfig.enableJSReport";

        // Must stay after every key assignment above; constructing earlier would pass null keys to
        // ConfigRegistry.register.
        instance = new BridgeReportHornConfig();
    }

    public BridgeReportHornConfig() {
        // One ConfigItem is built here and passed to every registration below, so scope and
        // enabled adjustments made in buildConfig apply to all keys of this namespace alike.
        ConfigItem config = buildConfig();

        // The anonymous TypeToken subclass keeps the full generic type at runtime, which a class
        // literal cannot do because of erasure. The registry receives that type together with a
        // null default and an empty description.
        registerConfig(singleBridgeRateKey, new TypeToken<JsonObject>() {
        }.getType(), null, "", config);
        // Getters that cast to a primitive unbox the stored value, so keys read that way are
        // registered with non-null primitive defaults such as this 0f.
        registerConfig(commonBridgeRateKey, float.class, 0f, "公共桥采样率", config);

        registerConfig(enableReportKey, boolean.class, false, "桥调用客户端上报开关", config);
        // Default base rate used by getBridgeSampleRate when no positive per-API override exists.
        registerConfig(bridgeSampleRateBaseKey, int.class, 100000, "桥调用客户端上报采样率", config);
        registerConfig(sampleRateForSpecialApiKey, new TypeToken<Map<String, Integer>>() {
        }.getType(), null, "采样上报时特殊API的采样率设置", config);

        registerConfig(apiFilterListKey, new TypeToken<List<String>>() {
        }.getType(), null, "不上报的api列表", config);
        registerConfig(moduleFilterListKey, new TypeToken<List<String>>() {
        }.getType(), null, "不上报的Module列表", config);
        registerConfig(reportParamsApiListKey, new TypeToken<List<String>>() {
        }.getType(), null, "需要上报api调用参数的api列表", config);

        // Default of 1 is returned by getSampleRate for any API that has no positive entry in the
        // sampleRateForAPI map.
        registerConfig(sampleRateForBundleKey, int.class, 1, "forBundle上报采样率", config);
        registerConfig(sampleRateForApiKey, new TypeToken<Map<String, Integer>>() {
        }.getType(), null, "forAPI上报采样率", config);

        registerConfig(enableBridgeReportOnceKey, boolean.class, false, "首次调用必上报指标开关", config);
        registerConfig(enableReportForContainerKey, boolean.class, false, "MRNContainerExtendReport指标上报开关", config);

        registerConfig(eventSampleKey, int.class, 100000, "事件&存储key上报采样率", config);
        registerConfig(eventSwitchKey, boolean.class, true, "事件&存储key上报开关", config);
        registerConfig(eventStoreSizeKey, int.class, 300, "事件&存储key缓存容量", config);
        registerConfig(enableReportMsiApiKey, boolean.class, true, "MSI桥注册拦截器，进行埋点开关", config);

        registerConfig(enablePostOtherThreadKey, boolean.class, false, "是否将上报前采样判断等逻辑放到统计异步线程中执行", config);

        registerConfig(enableNativeReportKey, boolean.class, false, "Native API调用上报开关", config);
        registerConfig(nativeDefaultSampleRateKey, int.class, 100000, "Native API上报统一采样率", config);
        registerConfig(nativeApiSampleRateKey, new TypeToken<Map<String, Integer>>() {
        }.getType(), null, "Native API分类调用上报采样率", config);

        registerConfig(enableJsReportKey, boolean.class, false, "前端注册事件上报开关", config);
    }

    private void registerConfig(String key, Type type, Object defaultValue, String description, ConfigItem config) {
        // Forwards to the static registry, adding configNamespace so that callers only supply key,
        // type, default and description.
        ConfigRegistry.register(key, type, defaultValue, configNamespace, description, config);
    }

    private ConfigItem buildConfig() {
        ConfigItem config = ConfigFactory.create();
        String channel = AppInfoProvider.getInstance().getChannel();
        // When the app channel equals CompatMRNScene.CHANNEL, the shared config item's scope is
        // cleared to an empty string for all keys.
        if (CompatMRNScene.CHANNEL.equals(channel)) {
            config.scope = "";
        }
        // If the common config reports isOptimizeHornEnabled, the item is marked disabled. The
        // later getters still read through ConfigRegistry either way.
        if (MRNCommonConfig.getInstance().isOptimizeHornEnabled()) {
            config.enabled = false;
        }
        return config;
    }

    /**
     * -------------------------------------------------------------------------------------
     * 常用业务horn配置项
     *
     * -------------------------------------------------------------------------------------
     */

    /**
     * 特殊api手动设置采样率
     */
    private JsonObject getSingleBridgeRate() {
        // The cast assumes the registry returns a JsonObject or null for this key, matching the
        // type registered with a null default.
        return (JsonObject) ConfigRegistry.instance.getValue(singleBridgeRateKey);
    }

    /**
     * 所有api调用采样上报采样率
     */
    public final float getCommonBridgeRate() {
        return (float) ConfigRegistry.instance.getValue(commonBridgeRateKey);
    }

    /**
     * 桥接模块上报总开关
     */
    public final boolean isEnableReport() {
        return (boolean) ConfigRegistry.instance.getValue(enableReportKey);
    }

    /**
     * 首次调用必上报指标开关
     */
    public final boolean isEnableBridgeReportOnce() {
        return (boolean) ConfigRegistry.instance.getValue(enableBridgeReportOnceKey);
    }

    /**
     * MRNContainerExtendReport指标上报开关
     */
    public final boolean isEnableReportForContainer() {
        return (boolean) ConfigRegistry.instance.getValue(enableReportForContainerKey);
    }

    /**
     * 采样上报bridgeSampleRate采样率
     *
     * @return 采样率数字
     */
    public final int getBridgeSampleRate(String api) {
        // Starts from the base rate. A positive value for this API in sampleRateForSpecialAPI
        // replaces it. With base 100000 and map {"x": 500}, api "x" returns 500. With {"x": 0} or
        // {"x": null} it returns 100000.
        int bridgeRate = (int) ConfigRegistry.instance.getValue(bridgeSampleRateBaseKey);
        Map<String, Integer> sampleRateForSpecialAPI = (Map<String, Integer>) ConfigRegistry.instance.getValue(sampleRateForSpecialApiKey);
        // An empty or null api skips the map lookup entirely and yields the base rate.
        if (!TextUtils.isEmpty(api) && sampleRateForSpecialAPI != null && sampleRateForSpecialAPI.containsKey(api)) {
            Integer rate = sampleRateForSpecialAPI.get(api);
            bridgeRate = (rate != null && rate > 0) ? rate : bridgeRate;
        }
        return bridgeRate;
    }

    /**
     *
     * 采样上报sampleRate采样率
     *
     * @return 采样率数字
     */
    public final int getSampleRate(String api) {
        // Same override rule as getBridgeSampleRate, using sampleRateForBundle (default 1) and the
        // sampleRateForAPI map. With {"y": 20}, "y" gives 20 and any other name gives 1.
        int rate = (int) ConfigRegistry.instance.getValue(sampleRateForBundleKey);
        Map<String, Integer> rates = (Map<String, Integer>) ConfigRegistry.instance.getValue(sampleRateForApiKey);
        if (!TextUtils.isEmpty(api) && rates != null && rates.containsKey(api)) {
            Integer result = rates.get(api);
            rate = (result != null && result > 0) ? result : rate;
        }
        return rate;
    }

    /**
     * 需要上报方法调用参数的api数组
     */
    private List<String> getReportParamsApiList() {
        return (List<String>) ConfigRegistry.instance.getValue(reportParamsApiListKey);
    }

    /**
     * 桥调用过滤开关，当前module不在过滤列表中返回true，否则返回false
     */
    public final boolean isModuleReportable(String pkg) {
        List<String> modules = (List<String>) ConfigRegistry.instance.getValue(moduleFilterListKey);
        // No configured list means every module is reportable. Otherwise pkg is reportable only
        // when the list does not contain it.
        return modules == null || !modules.contains(pkg);
    }

    /**
     * 桥调用过滤开关，未配置过滤列表时返回true；否则api非空且不在过滤列表中返回true，其余返回false
     */
    public final boolean isApiReportable(String api) {
        List<String> apis = (List<String>) ConfigRegistry.instance.getValue(apiFilterListKey);
        // Without a list, any api, even an empty one, is reportable. With a list, an empty or null
        // api returns false; for example, list ["a"] gives false for "a" and "", and true for "b".
        return apis == null || (!TextUtils.isEmpty(api) && !apis.contains(api));
    }

    /**
     * -------------------------------------------------------------------------------------
     * 事件&存储数据上报配置项
     *
     * -------------------------------------------------------------------------------------
     */
    /**
     * 事件上报开关
     */
    public boolean isEventSwitchOn() {
        return (boolean) ConfigRegistry.instance.getValue(eventSwitchKey);
    }

    /**
     * 事件&存储数据上报采样率
     */
    public int getEventSample() {
        // Event sampling value; its registered default is 100000, the same as the bridge and
        // native base rates.
        return (int) ConfigRegistry.instance.getValue(eventSampleKey);
    }

    /**
     * 事件&存储数据上报存储缓存容量
     */
    public int getEventStoreSize() {
        // Capacity value for cached event and storage keys; the registered default is 300.
        return (int) ConfigRegistry.instance.getValue(eventStoreSizeKey);
    }

    /**
     * MSI桥注册拦截器，进行埋点开关
     */
    private boolean isEnableReportMsiApi() {
        return (boolean) ConfigRegistry.instance.getValue(enableReportMsiApiKey);
    }

    /**
     * 是否将上报前采样判断等逻辑放到统计异步线程中执行
     */
    public final boolean isEnablePostOtherThread() {
        return (boolean) ConfigRegistry.instance.getValue(enablePostOtherThreadKey);
    }

    /**
     * Native API调用上报开关
     */
    public final boolean isEnableNativeReport() {
        return (boolean) ConfigRegistry.instance.getValue(enableNativeReportKey);
    }

    /**
     * 当不存在对api进行分类的情况下，使用nativeDefaultSampleRate作为上报时的采样率
     * 如果存在对api进行分类的情况，nativeApiSampleRate里的api采样率（大于0时）将按照自身采样率进行上报
     */
    public final int getNativeSampleRate(String apiName) {
        // Default native rate, returned when the per-API map is absent, lacks apiName, or holds a
        // null or non-positive value for it.
        int nativeSampleRate = (int) ConfigRegistry.instance.getValue(nativeDefaultSampleRateKey);

        Map<String, Integer> nativeApiRates = (Map<String, Integer>) ConfigRegistry.instance.getValue(nativeApiSampleRateKey);
        // Unlike getBridgeSampleRate and getSampleRate, there is no empty-name check here; apiName
        // goes straight to containsKey.
        if (nativeApiRates == null || !nativeApiRates.containsKey(apiName)) {
            return nativeSampleRate;
        }

        Integer nativeApiSampleRate = nativeApiRates.get(apiName);
        // For a map {"scan": 10} with default 100000, "scan" returns 10. A value of -1 for "scan"
        // would fall back to 100000.
        return (nativeApiSampleRate != null && nativeApiSampleRate > 0) ? nativeApiSampleRate : nativeSampleRate;
    }

    /**
     * JS侧注册事件埋点收集上报开关
     */
    public final boolean isEnableJsReport() {
        // Registered default is false, so JS-side reporting stays off until the namespace supplies
        // true.
        return (boolean) ConfigRegistry.instance.getValue(enableJsReportKey);
    }
}
