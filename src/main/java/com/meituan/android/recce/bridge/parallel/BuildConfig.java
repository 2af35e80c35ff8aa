package com.meituan.android.recce.bridge.parallel;

import com.meituan.android.paladin.Paladin;

public final class BuildConfig {

    static {
        Paladin.record(4423117645469566363L);
    }

    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_FLAG = false;
    public static final String PACKAGE_NAME = "com.meituan.android.recce.bridge.parallel";
    public static final String VERSION_NAME = "1.29.0.11";
    public static final boolean MINIFY_FLAG = false;
}
