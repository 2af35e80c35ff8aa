package com.meituan.retrofit2.androidadapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6903464588547314866L);
    }

    public static final boolean DEBUG = false;

    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.retrofit2.androidadapter";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

}
