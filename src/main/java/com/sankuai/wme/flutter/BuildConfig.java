package com.sankuai.wme.flutter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-727723884394573204L);
    }

    public static final String APPLICATION_ID = "com.sankuai.wme.flutter";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;
}
