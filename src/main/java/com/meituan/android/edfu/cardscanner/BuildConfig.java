package com.meituan.android.edfu.cardscanner;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String APPLICATION_ID = "com.meituan.android.edfu.cardscanner";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "2.3.1.5";

    public static final boolean DEBUG = false;
    @Deprecated
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.edfu.cardscanner";

    static {
        Paladin.record(7744469411275796761L);
    }
}
