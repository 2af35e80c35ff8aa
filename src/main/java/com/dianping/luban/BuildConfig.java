package com.dianping.luban;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.dianping.luban";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String SDK_VERSION = "2.1.30";
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        b.a("19c5edbeb948239818f72d311cfd5df9");
    }
}
