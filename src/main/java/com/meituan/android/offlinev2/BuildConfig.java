package com.meituan.android.offlinev2;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.offlinev2";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    static {
        Paladin.record(-5847840003475175149L);
    }
}
