package com.meituan.android.bizpaysdk.adapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1933256834213924127L);
    }

    public static final String PACKAGE_NAME = "com.meituan.android.bizpaysdk.adapter";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "0.0.2.7";
}
