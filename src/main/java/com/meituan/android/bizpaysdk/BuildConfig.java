package com.meituan.android.bizpaysdk;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String PACKAGE_NAME = "com.meituan.android.bizpaysdk";
    public static final int SCHEMA_VERSION = 1;
    public static final String VERSION_NAME = "2.3.2.86";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2937131005044751476L);
    }
}
