/*
 * Registers a set of request common-parameter switches under one remote config name and reads them
 * back through typed accessors. The constructor runs once, when the static instance is created. It
 * registers each key with its parse type, its default and freshly built options. Every getter then
 * reads the current value from ConfigRegistry.instance and casts it to the registered type.
 * Lookups cover disabling bundles or single configs, a report sample rate, thread switching, MSI
 * bridge timeouts, channel mapping, and host blacklists applied globally or per bundle.
 */
package com.meituan.android.mrn.config.horn;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.mrn.config.ConfigRegistry;
import com.meituan.android.mrn.config.MRNCommonConfig;
import com.meituan.android.mrn.utils.config.ConfigFactory;
import com.meituan.android.mrn.utils.config.ConfigItem;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class RequestCommonParamConfig {
    /**
     * Remote config group that every key below is registered under through registerConfig.
     */
    public static final String configName = "mrn_common_param_config_android";

    public static final String enableKey = "RequestCommonParamConfig.enable";

    public static final String disableBundleListKey = "disableBundleList";

    public static final String disableConfigListKey = "disableConfigList";

    public static final String sampleRateKey = "sampleRate";

    public static final String enableChangeThreadKey = "RequestCommonParamConfig.enableChangeThread";

    public static final String enableMSITimeoutKey = "RequestCommonParamConfig.enableMSITimeout";

    public static final String msiTimeoutKey = "RequestCommonParamConfig.msiTimeout";

    public static final String msiTimeoutAPIMapKey = "RequestCommonParamConfig.msiTimeoutAPIMap";

    public static final String enableMappingMRNChannelKey = "RequestCommonParamConfig.enableMappingMRNChannel";

    public static final String channelBlackListKey = "RequestCommonParamConfig.channelBlackList";

    public static final String universalRequestBlackListKey = "RequestCommonParamConfig.universalRequestBlackList";

    public static final String bundleRequestBlackListKey = "RequestCommonParamConfig.bundleRequestBlackList";

    /**
     * Created eagerly, so all keys are registered as soon as the class is initialised.
     */
    public static RequestCommonParamConfig instance = new RequestCommonParamConfig();

    public RequestCommonParamConfig() {
        // Each registration pairs a key with the type used to parse its value and a default.
        // Generic types go through TypeToken because a plain class literal cannot carry element
        // types.
        registerConfig(enableKey, boolean.class, false, "是否允许添加公参");
        registerConfig(disableBundleListKey, new TypeToken<List<String>>() {
        }.getType(), Collections.emptyList(), "bundle黑名单");
        registerConfig(disableConfigListKey, new TypeToken<Map<String, List<String>>>() {
        }.getType(), Collections.emptyMap(), "config黑名单");
        registerConfig(sampleRateKey, int.class, 10, "桥调用客户端上报采样率");
        registerConfig(enableChangeThreadKey, boolean.class, true, "是否允许切换线程");
        registerConfig(enableMSITimeoutKey, boolean.class, false, "是否允许MRN设置MSI超时时间");
        registerConfig(msiTimeoutKey, int.class, 500, "msi桥超时时间,单位ms");
        registerConfig(msiTimeoutAPIMapKey, new TypeToken<Map<String, Integer>>() {
        }.getType(), Collections.emptyMap(), "msi桥超时时间map");
        registerConfig(enableMappingMRNChannelKey, boolean.class, true, "是否允许映射mrnChannel字段");
        registerConfig(channelBlackListKey, new TypeToken<List<String>>() {
        }.getType(), Collections.emptyList(), "mrnChannel映射黑名单");
        registerConfig(universalRequestBlackListKey, new TypeToken<List<String>>() {
        }.getType(), Collections.emptyList(), "bundle维度添加通参域名黑名单");
        registerConfig(bundleRequestBlackListKey, new TypeToken<Map<String, List<String>>>() {
        }.getType(), Collections.emptyMap(), "具体bundle添加通参域名黑名单");
    }

    private void registerConfig(String key, Type type, Object def, String description) {
        // createConfigOptions is called once per key, so each registration receives its own
        // ConfigItem.
        ConfigRegistry.register(key, type, def, configName, description, createConfigOptions());
    }

    public boolean isBundleDisabled(String bundleName) {
        // The unchecked cast relies on the List<String> type registered for this key.
        List<String> disableBundles = (List<String>) ConfigRegistry.instance.getValue(disableBundleListKey);
        if (disableBundles == null || disableBundles.isEmpty()) {
            return false;
        }

        // "__ALL__" disables every bundle
        if (disableBundles.contains("__ALL__")) {
            return true;
        }

        // Example: the list ["a","b"] disables bundle "a" but not "c". The __ALL__ check above
        // wins before plain membership is tested.
        return disableBundles.contains(bundleName);
    }

    public boolean isConfigDisabled(String bundleName, String configName) {
        Map<String, List<String>> disableMap = (Map<String, List<String>>) ConfigRegistry.instance.getValue(disableConfigListKey);
        // Checks run in order: an empty map, a missing bundle and a null entry each mean not
        // disabled. Only a config name inside that bundle's own list returns true.
        if (disableMap == null || disableMap.size() <= 0) {
            return false;
        }
        if (!disableMap.containsKey(bundleName)) {
            return false;
        }
        if (disableMap.get(bundleName) == null) {
            return false;
        }
        return disableMap.get(bundleName).contains(configName);
    }

    public int getSampleRate() {
        // The cast matches the int type registered for this key, whose default is 10.
        return (int) ConfigRegistry.instance.getValue(sampleRateKey);
    }

    public boolean isChangeThreadEnabled() {
        return (boolean) ConfigRegistry.instance.getValue(enableChangeThreadKey);
    }

    private boolean isMSITimeoutEnabled() {
        return (boolean) ConfigRegistry.instance.getValue(enableMSITimeoutKey);
    }

    private int getMsiTimeout() {
        int ret = (int) ConfigRegistry.instance.getValue(msiTimeoutKey);
        // Non-positive configured values fall back to 500 ms, so 0 or -3 both give 500.
        return ret > 0 ? ret : 500;
    }

    // Returns -1 when no timeout is configured for the api
    private int getMsiTimeoutForApi(String api) {
        // -1 doubles as the no-entry marker, so an explicit -1 in the map reads the same as an api
        // that is not listed.
        Map<String, Integer> apiTimeoutMap = (Map<String, Integer>) ConfigRegistry.instance.getValue(msiTimeoutAPIMapKey);
        if (apiTimeoutMap == null || apiTimeoutMap.size() <= 0) {
            return -1;
        }
        if (!apiTimeoutMap.containsKey(api)) {
            return -1;
        }
        return apiTimeoutMap.get(api);
    }

    public int getMSITimeout(String api) {
        // With the switch off, a fixed 20000 ms is returned and neither the global nor the per-api
        // values are read.
        if (!isMSITimeoutEnabled()) {
            return 20000;
        }
        int msiTimeout = getMsiTimeout();
        // Resolution order is per-api entry, then the global timeout, then 500 as a floor. With a
        // global of 800 and map {"x":300}, "x" gets 300 and "y" gets 800. With map {"x":0}, "x"
        // gets 0, which the final check turns into 500.
        if (!TextUtils.isEmpty(api)) {
            int assignedTimeout = getMsiTimeoutForApi(api);
            msiTimeout = assignedTimeout != -1 ? assignedTimeout : msiTimeout;
        }
        return msiTimeout > 0 ? msiTimeout : 500;
    }

    public boolean isMappingMRNChannelEnabled() {
        return (boolean) ConfigRegistry.instance.getValue(enableMappingMRNChannelKey);
    }

    private boolean isChannelBlacklisted(String channel) {
        // Same guard as the bundle list: no configured channels means nothing is blacklisted.
        List<String> channelBlacklist = (List<String>) ConfigRegistry.instance.getValue(channelBlackListKey);
        if (channelBlacklist == null || channelBlacklist.isEmpty()) {
            return false;
        }
        return channelBlacklist.contains(channel);
    }

    public boolean isRequestBlacklisted(String bundleName, String hostName) {
        // An empty or null host is never blacklisted, and neither list is read.
        if(TextUtils.isEmpty(hostName)){
            return false;
        }

        List<String> universalBlacklist = (List<String>) ConfigRegistry.instance.getValue(universalRequestBlackListKey);
        if (universalBlacklist != null && !universalBlacklist.isEmpty()) {
            // Hosts are compared by exact string equality, with no suffix or wildcard handling, so
            // "api.x.com" does not match "x.com".
            for (String universalItem : universalBlacklist) {
                if (TextUtils.equals(hostName, universalItem)) {
                    return true;
                }
            }
        }

        // The per-bundle map is consulted only after the universal list found no match. A null
        // map, an absent bundle or an empty list all mean not blacklisted.
        Map<String, List<String>> requestBlackList = (Map<String, List<String>>) ConfigRegistry.instance.getValue(bundleRequestBlackListKey);
        if (requestBlackList == null) {
            return false;
        }
        if (!requestBlackList.containsKey(bundleName)) {
            return false;
        }
        List<String> bundleblackList = requestBlackList.get(bundleName);
        if (bundleblackList == null || bundleblackList.isEmpty()) {
            return false;
        }

        for(String bundleItem: bundleblackList){
            if(TextUtils.equals(hostName, bundleItem)){
                return true;
            }
        }

        return false;
    }

    /**
     * Options are switched on only when the optimize-horn switch is on; otherwise the factory's
     * own default stays.
     */
    private ConfigItem createConfigOptions() {
        ConfigItem options = ConfigFactory.create();
        // enabled is only ever set to true here. When the switch is off, whatever
        // ConfigFactory.create set is kept.
        if (MRNCommonConfig.getInstance().isOptimizeHornEnabled()) {
            options.enabled = true;
        }
        return options;
    }

    private boolean isAlwaysEnabled() {
        return true;
    }

}
