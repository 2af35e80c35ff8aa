/*
 * Declares and reads the component rename settings. The eagerly created shared instance's
 * constructor registers two entries with ConfigRegistry under CONFIG_NAME: an on/off switch that
 * defaults to true, and a map from original to new component name. getRenameTarget reads both back
 * from ConfigRegistry.instance. Registration therefore has to happen before any lookup, and
 * touching the class is enough for that.
 */
package com.meituan.android.mrn.config;

import com.facebook.react.common.MapBuilder;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.reflect.Type;
import java.util.Map;

/**
 * 组件重命名配置管理
 */
public final class ComponentRenameConfig {

    public static final String KEY_RENAME_MAP = "MRNStandard.componentRenameMap";
    public static final String KEY_RENAME_ENABLE = "MRNStandard.componentRenameEnable";
    public static final String CONFIG_NAME = "mrn_standard_config_android";

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1774608810182768927L);
    }

    /**
     * Built during class initialisation, so both entries are registered as soon as the class is
     * first used.
     */
    public static ComponentRenameConfig instance = new ComponentRenameConfig();

    public static ComponentRenameConfig getInstance() {
        return instance;
    }

    private static void setInstance(ComponentRenameConfig instance) {
        ComponentRenameConfig.instance = instance;
    }

    public ComponentRenameConfig() {
        register(KEY_RENAME_ENABLE, Boolean.TYPE, true, "MRN组件重命名总开关");

        // The TypeToken captures the generic Map<String, String> type, which Map.class alone
        // cannot express. The defaults map each of two component names to its replacement.
        register(KEY_RENAME_MAP,
                new TypeToken<Map<String, String>>() {
                }.getType(),
                MapBuilder.of(
                        "RCTBottomSheetView", "MRNBottomSheetView",
                        "MRNLottieAnimationView", "LottieAnimationView"
                ),
                "MRN组件重命名配置（原组件名:新组件名）");
    }

    private void register(String key, Type type, Object defaultVal, String description) {
        ConfigRegistry.register(key, type, defaultVal, CONFIG_NAME, description);
    }

    /**
     * 获取组件重命名后的组件名
     */
    private String getRenameTarget(String source) {
        // A disabled switch gives null for every source, exactly as an unmapped name does.
        if (!isRenameEnabled()) {
            return null;
        }

        Map<String, String> configs = (Map<String, String>) ConfigRegistry.instance.getValue(KEY_RENAME_MAP);
        if (configs != null) {
            // With the registered defaults, "RCTBottomSheetView" gives "MRNBottomSheetView", and a
            // name absent from the map gives null.
            return configs.get(source);
        }

        return null;
    }

    private boolean isRenameEnabled() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If PatchProxy reports a replacement for this method, the replacement's result is
        // returned and the registry is not read.
        if (PatchProxy.isSupport(args, this, redirect, false, "3b7e330a9670c55c5c314649f84f66cf",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "3b7e330a9670c55c5c314649f84f66cf");
        }
        return (Boolean) ConfigRegistry.instance.getValue(KEY_RENAME_ENABLE);
    }
}
