package com.sankuai.meituan.retrofit2;

import com.meituan.android.paladin.Paladin;

public final class BuildConfig {
    static {
        Paladin.record(-5513926681305788782L);
    }

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.sankuai.meituan.retrofit2";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
