package com.meituan.android.diskcache;

import com.meituan.android.paladin.Paladin;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    static {
        Paladin.record(4978066944934000082L);
    }
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.diskcache";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
