package com.meituan.android.common.locate.reporter;

import android.content.SharedPreferences;

/**
 * Altitude switches of the configuration: enableAltitude asks the system locators for altitude,
 * recordAltitude keeps it on recorded gps points. Read once, when first asked for.
 */
public class LocateConfig {

    private static volatile LocateConfig instance;

    public boolean enableAltitude;
    public boolean recordAltitude;

    private LocateConfig() {
        SharedPreferences sp = LocatePreferences.getPreferences();
        if (sp != null) {
            enableAltitude = sp.getBoolean("enable_altitude", false);
            recordAltitude = sp.getBoolean("record_altitude", false);
        }
    }

    public static LocateConfig getInstance() {
        if (instance == null) {
            synchronized (LocateConfig.class) {
                if (instance == null) {
                    instance = new LocateConfig();
                }
            }
        }
        return instance;
    }
}
