package com.sankuai.titans.live;

import com.meituan.android.paladin.Paladin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    static {
        Paladin.record(1646982823594624079L);
    }

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sankuai.titans.live";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "mt";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
