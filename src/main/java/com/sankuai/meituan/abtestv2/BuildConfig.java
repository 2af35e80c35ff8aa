package com.sankuai.meituan.abtestv2;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6720616565003861975L);
    }

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sankuai.meituan.abtestv2";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = -1;
    public static final String VERSION_NAME = "";
}
