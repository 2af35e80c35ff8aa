/*
 * Registers one Boolean switch, enableTouchThrough, under its own horn group when the class loads.
 * isTouchThroughEnabled reads it back from ConfigRegistry, after first giving an installed patch
 * the chance to answer.
 */
package com.meituan.android.mrn.config.horn;

import com.meituan.android.mrn.config.ConfigRegistry;
import com.meituan.android.mrn.utils.config.ConfigFactory;
import com.meituan.android.mrn.utils.config.ConfigItem;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;

public final class TransparentContainerConfig {

    public static final String hornGroup = "mrn_transparent_container_config_android";

    public static final String enableTouchThroughKey = "enableTouchThrough";

    // Hotfix hook: when a patch is installed, calls are dispatched to it instead.
    public static ChangeQuickRedirect changeQuickRedirect;

    public static TransparentContainerConfig instance;

    static {
        Paladin.record(6370969544196125506L);
        instance = new TransparentContainerConfig();
    }

    /**
     * Registers the key with a ConfigItem whose enabled flag is cleared, using the boxed
     * Boolean.class type and a default of false.
     */
    public TransparentContainerConfig() {
        ConfigItem configItem = ConfigFactory.create();
        configItem.enabled = false;
        registerConfig(enableTouchThroughKey, Boolean.class, false, "是否允许手势穿透", configItem);
    }

    private void registerConfig(String key, Type type, Object defaultValue, String description, ConfigItem configItem) {
        ConfigRegistry.register(key, type, defaultValue, TransparentContainerConfig.hornGroup, description, configItem);
    }

    /**
     * Unboxes the registry value, so it relies on a non-null Boolean being stored for
     * enableTouchThroughKey.
     */
    public final boolean isTouchThroughEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = TransparentContainerConfig.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2aa1f04460a55769d77e361882dffbd6",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "2aa1f04460a55769d77e361882dffbd6");
        }
        return (Boolean) ConfigRegistry.instance.getValue(enableTouchThroughKey);
    }

    /**
     * Builds the same disabled ConfigItem that the constructor creates inline.
     */
    private ConfigItem createConfig() {
        ConfigItem configItem = ConfigFactory.create();
        configItem.enabled = false;
        return configItem;
    }

}
