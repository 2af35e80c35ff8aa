package com.meituan.android.pin.bosswifi;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-1447200553055930077L);
    }
    public static final String APPLICATION_ID = "com.meituan.android.pin.bosswifi";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "wme";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "1.0.1.168";
    public static final boolean DEBUG = false;
    public static final String CHANNEL = "wme";
    public static final String LIBRARY_VERSION_NAME = "1.0.1.168";
}
