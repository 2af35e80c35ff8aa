package com.sankuai.meituan.waimai.networkdiagnostic.library;

import com.meituan.android.paladin.Paladin;

/**
 * 自动生成
 */
public final class BuildConfig {
    static {
        Paladin.record(-8579253149160449382L);
    }

    public static final String APPLICATION_ID = "com.sankuai.meituan.waimai.networkdiagnostic.library";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;

}
