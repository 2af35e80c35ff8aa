/*
 * Registers one boolean setting, defaulting to true, in a named config group when the shared
 * instance is built, and reads its current value back from the shared registry. The registration
 * form depends on a common config flag.
 */
package com.meituan.android.mrn.config.horn;

import com.meituan.android.paladin.Paladin;

import java.lang.reflect.Type;

public final class MrnPreDownloadConfig {
    public static final String CONFIG_NAME = "mrn_pre_download_config_android";
    public static final String KEY_SHOULD_PRE_DOWNLOAD_BLOCK = "should_pre_download_block";
    public static MrnPreDownloadConfig instance;

    static {
        Paladin.record(7138753153635939313L);
        // Building the shared instance here runs the constructor, so the setting is registered
        // when the class is initialized.
        instance = new MrnPreDownloadConfig();
    }

    public MrnPreDownloadConfig() {
        saveConfig(KEY_SHOULD_PRE_DOWNLOAD_BLOCK, boolean.class, true, "是否开启拦截预下载");
    }
    private void saveConfig(String key, Type type, Object defValue, String description) {
        // When the flag is on, registration also passes an extra config item with enabled set to
        // false; otherwise the shorter form is used.
        if (com.meituan.android.mrn.config.MRNCommonConfig.getInstance().isOptimizeHornEnabled()) {
            com.meituan.android.mrn.utils.config.ConfigItem createConfig = com.meituan.android.mrn.utils.config.ConfigFactory.create();
            createConfig.enabled = false;
            com.meituan.android.mrn.config.ConfigRegistry.register(key, type, defValue, CONFIG_NAME, description, createConfig);
        } else {
            com.meituan.android.mrn.config.ConfigRegistry.register(key, type, defValue, CONFIG_NAME, description);
        }
    }

    private boolean shouldPreDownloadBlock() {
        // The stored value is cast to Boolean and unboxed, so a null value would throw
        // NullPointerException.
        return (Boolean) com.meituan.android.mrn.config.ConfigRegistry.instance.getValue(KEY_SHOULD_PRE_DOWNLOAD_BLOCK);
    }
    /**
     * Builds the same disabled item that saveConfig creates inline.
     */
    private com.meituan.android.mrn.utils.config.ConfigItem createDefaultConfig() {
        com.meituan.android.mrn.utils.config.ConfigItem createConfig = com.meituan.android.mrn.utils.config.ConfigFactory.create();
        createConfig.enabled = false;
        return createConfig;
    }
}
