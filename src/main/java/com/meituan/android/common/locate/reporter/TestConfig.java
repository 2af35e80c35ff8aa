package com.meituan.android.common.locate.reporter;

import android.content.SharedPreferences;

/** Test switches of the configuration: whether requests go to the v4 locate endpoint. */
public class TestConfig {

    private static volatile TestConfig instance;

    public static TestConfig getInstance() {
        if (instance == null) {
            synchronized (TestConfig.class) {
                if (instance == null) {
                    instance = new TestConfig();
                }
            }
        }
        return instance;
    }

    public boolean isLocateV4Enabled() {
        SharedPreferences sp = LocatePreferences.getPreferences();
        return sp != null && sp.getBoolean("enable_locate_v4", false);
    }
}
