package com.meituan.android.mrn.component.pullrefresh;

import com.meituan.android.paladin.Paladin;

public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    static {
        Paladin.record(-7111804834258683403L);
    }
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.mrn.component.pullrefresh";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
