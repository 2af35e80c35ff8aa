/*
 * Registers a single boolean reporting flag, should_report with default true, in its own
 * ConfigRegistry group as soon as the class loads, because the static block builds the one shared
 * instance and its constructor does the registration.
 */
package com.meituan.android.mrn.config.horn;

import com.meituan.android.mrn.config.ConfigRegistry;
import com.meituan.android.mrn.config.MRNCommonConfig;
import com.meituan.android.mrn.utils.config.ConfigFactory;
import com.meituan.android.mrn.utils.config.ConfigItem;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.lang.reflect.Type;

public final class FlatListReportConfig {

    public static final String flatListReportGroup = "mrn_flatlist_report_config_android";
    public static final String shouldReportKey = "should_report";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static FlatListReportConfig instance;

    static {
        Paladin.record(-7111023746347522076L);
        instance = new FlatListReportConfig();
    }

    public FlatListReportConfig() {
        // The options item is built before register runs, so the optimize-horn switch is read
        // once, at construction.
        registerConfig(shouldReportKey, boolean.class, true, "是否采集数据上报", newConfigOptions());
    }

    private void registerConfig(String key, Type type, Object defaultValue, String description, ConfigItem configOptions) {
        ConfigRegistry.register(key, type, defaultValue, flatListReportGroup, description, configOptions);
    }

    private boolean isShouldReport() {
        // The cast unboxes whatever the registry holds, so it works only while the stored value is
        // a Boolean, as the boolean.class registration provides.
        return (boolean) ConfigRegistry.instance.getValue(shouldReportKey);
    }

    private ConfigItem newConfigOptions() {
        ConfigItem configOptions = ConfigFactory.create();
        if (MRNCommonConfig.getInstance().isOptimizeHornEnabled()) {
            configOptions.enabled = false;
        }
        return configOptions;
    }

}
