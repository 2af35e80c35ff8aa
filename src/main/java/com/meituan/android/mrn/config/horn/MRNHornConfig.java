package com.meituan.android.mrn.config.horn;

import com.meituan.android.mrn.config.ConfigRegistry;

/**
 * MRN switches read from the "mrn_horn_config_android" Horn config.
 */
public final class MRNHornConfig {

    public static final String CONFIG_NAME = "mrn_horn_config_android";

    /** Pre-download of bundles requested through IPreDownload; on while Horn says nothing. */
    public static final Switch preDownloadSwitch = new Switch("preDownloadSwitch", true, "是否开启MRN预下载");

    private MRNHornConfig() {
    }

    public static final class Switch {
        private final String key;

        Switch(String key, boolean defaultValue, String description) {
            this.key = key;
            ConfigRegistry.register(key, Boolean.class, defaultValue, CONFIG_NAME, description);
        }

        public boolean isEnabled() {
            return Boolean.TRUE.equals(ConfigRegistry.instance.getValue(key));
        }
    }
}
