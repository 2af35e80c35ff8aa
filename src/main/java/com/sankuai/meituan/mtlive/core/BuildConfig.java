package com.sankuai.meituan.mtlive.core;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String LIBRARY_PACKAGE_NAME = "com.sankuai.meituan.mtlive.core";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "3.0.33";

    static {
        Paladin.record(-8703930124480272093L);
    }
}
