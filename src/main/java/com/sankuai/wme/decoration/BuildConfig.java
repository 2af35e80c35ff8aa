package com.sankuai.wme.decoration;

import com.meituan.android.paladin.Paladin;

public final class BuildConfig {
    static {
        Paladin.record(-135849949991282504L);
    }

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sankuai.wme.decoration";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
