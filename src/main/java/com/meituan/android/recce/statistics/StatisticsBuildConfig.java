/*
 * Constant build settings for the statistics library; VERSION_NAME is what RecceStatisticsPlugin
 * reports as its plugin version.
 */
package com.meituan.android.recce.statistics;

import com.meituan.android.paladin.Paladin;

public final class StatisticsBuildConfig {
    static {
        Paladin.record(-7523575440782137980L);
    }

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.recce.statistics";
    public static final String BUILD_TYPE = "release";
    public static final boolean ENABLE_TEST_MODE = false;
    public static final String VERSION_NAME = "1.29.0.11";
}
