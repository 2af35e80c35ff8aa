package com.dianping.honorpush;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    static {
        Paladin.record(-408734499089075434L);
    }

    public static final String APPLICATION_ID = "com.dianping.honorpush";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final String PUSH_VERSION = "4053104";
    public static final String VERSION_NAME = "4.5.31.4";
    public static final int VERSION_CODE = 1;
    public static final boolean DEBUG = false;

    public static ChangeQuickRedirect changeQuickRedirect;


}
