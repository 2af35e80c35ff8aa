/*
 * Registers five init-props settings with ConfigRegistry under one config name and reads them back
 * through ConfigRegistry.instance. The settings are an enable switch, a bundle whitelist, a
 * per-bundle component whitelist and two timeouts. Registration happens in the constructor, which
 * first runs when the static block creates INSTANCE. The readers cast the registry values to the
 * declared types, and the timeout readers replace non-positive values with the defaults.
 */
package com.meituan.android.mrn.config.horn;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.meituan.android.mrn.config.ConfigRegistry;
import com.meituan.android.mrn.utils.config.ConfigItem;
import com.meituan.android.mrn.utils.config.ConfigFactory;
import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class MRNInitPropsHornConfig {

    public static final String CONFIG_NAME = "mrn_init_props_config_android";

    public static final String ENABLE_KEY = "MRNInitPropsHornConfig.enable";
    public static final String WHITE_BUNDLE_LIST_KEY = "MRNInitPropsHornConfig.whiteBundleList";
    public static final String WHITE_COMPONENT_LIST_KEY = "MRNInitPropsHornConfig.whiteComponentList";
    public static final String PARAM_PARSE_TIMEOUT_KEY = "MRNInitPropsHornConfig.paramParseTimeout";
    public static final String MSI_API_TIMEOUT_KEY = "MRNInitPropsHornConfig.msiAPITimeout";

    /**
     * Timeout defaults, which are also returned when a configured value is zero or negative.
     */
    public static final int DEFAULT_PARAM_PARSE_TIMEOUT = 500;
    public static final int DEFAULT_MSI_API_TIMEOUT = 1000;

    public static MRNInitPropsHornConfig INSTANCE;

    static {
        Paladin.record(-1247396382014746762L);
        INSTANCE = new MRNInitPropsHornConfig();
    }

    public MRNInitPropsHornConfig() {
        // A single ConfigItem is created here and shared by all five registrations below.
        ConfigItem newConfigOption = newConfigOption();
        // 开启加载配置
        registerConfig(ENABLE_KEY, boolean.class,
                true, "开启加载配置InitProps", newConfigOption);
        // 加载白名单包列表
        registerConfig(WHITE_BUNDLE_LIST_KEY,
                new TypeToken<List<String>>() {
                }.getType(),
                Arrays.asList("rn_meishi_food-home"), "允许使用初始化配置的包列表", newConfigOption);
        // Maps a bundle name to the component names allowed in that bundle. It has no default, so
        // the map stays null until it is configured.
        registerConfig(WHITE_COMPONENT_LIST_KEY,
                new TypeToken<Map<String, List<String>>>() {
                }.getType(),
                null, "允许使用初始化配置的页面列表", newConfigOption);
        registerConfig(PARAM_PARSE_TIMEOUT_KEY, int.class,
                DEFAULT_PARAM_PARSE_TIMEOUT, "参数解析超时时间", newConfigOption);
        registerConfig(MSI_API_TIMEOUT_KEY, int.class,
                DEFAULT_MSI_API_TIMEOUT, "MSIAPI调用超时时间", newConfigOption);
    }

    private void registerConfig(String key, Type clazz, Object defaultValue, String desc, ConfigItem newConfigOption) {
        ConfigRegistry.register(key, clazz, defaultValue, CONFIG_NAME, desc, newConfigOption);
    }

    private ConfigItem newConfigOption() {
        ConfigItem newConfigOption = ConfigFactory.create();
        // The flag is turned off before the item is passed to every register call.
        newConfigOption.enabled = false;
        return newConfigOption;
    }

    private boolean isInitPropsWhite(String bundleName, String componentName) {
        // The switch gates everything: when it is false, neither list is checked and the result is
        // false.
        boolean enable = (Boolean) ConfigRegistry.instance.getValue(ENABLE_KEY);
        if (!enable) {
            return false;
        }
        boolean result = false;
        if (!TextUtils.isEmpty(bundleName)) {
            List<String> list = (List<String>) ConfigRegistry.instance.getValue(WHITE_BUNDLE_LIST_KEY);
            if (list != null) {
                result = list.contains(bundleName);
            }
            // The component check runs only when the bundle itself is not listed. For example,
            // bundle "a" is absent from the bundle list, the map is {"a": ["b"]} and the component
            // is "b", so the result is true.
            if (!result && !TextUtils.isEmpty(componentName)) {
                Map<String, List<String>> map = (Map<String, List<String>>) ConfigRegistry.instance.getValue(WHITE_COMPONENT_LIST_KEY);
                if (map != null && map.get(bundleName) != null) {
                    result = map.get(bundleName).contains(componentName);
                }
            }
        }
        return result;
    }

    public int getParamParseTimeout() {
        int timeout = (Integer) ConfigRegistry.instance.getValue(PARAM_PARSE_TIMEOUT_KEY);
        // For example, a configured 0 or -1 becomes 500, while 300 is returned unchanged.
        return timeout <= 0 ? DEFAULT_PARAM_PARSE_TIMEOUT : timeout;
    }

    public int getMsiApiTimeout() {
        int timeout = (Integer) ConfigRegistry.instance.getValue(MSI_API_TIMEOUT_KEY);
        // Same rule as the parse timeout, with 1000 as the fallback.
        return timeout <= 0 ? DEFAULT_MSI_API_TIMEOUT : timeout;
    }

}
