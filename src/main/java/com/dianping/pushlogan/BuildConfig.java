package com.dianping.pushlogan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.dianping.pushlogan";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "4.5.24";
    public static final boolean DEBUG = false;

    static {
        Paladin.record(927091716166996214L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String PUSH_VERSION = "4052400";

}
