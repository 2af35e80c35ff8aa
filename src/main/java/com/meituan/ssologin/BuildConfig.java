package com.meituan.ssologin;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String APPLICATION_ID = "com.meituan.ssologin";

    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.ssologin";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 2;

    public static final String VERSION_NAME = "3.2.0.10";

    public static final boolean DEBUG = false;

    static {
        Paladin.record(6477929242687572187L);
    }
}
