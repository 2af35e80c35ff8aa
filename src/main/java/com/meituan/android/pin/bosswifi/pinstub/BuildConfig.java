package com.meituan.android.pin.bosswifi.pinstub;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String APPLICATION_ID = "com.meituan.android.pin.bosswifi.pinstub";
    public static final String BRANCH = "";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final boolean LOG_ENABLED = false;
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "12.1.5.0";
    public static final String PLUGIN_VERSION = "7.13.0.0";
    public static final String SDK_VERSION = "12.1.5.0";
    public static final String CHANNEL = "";

    static {
        Paladin.record(-8001136331180786109L);
    }
}
