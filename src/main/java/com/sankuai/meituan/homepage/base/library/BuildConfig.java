package com.sankuai.meituan.homepage.base.library;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    static {
        Paladin.record(-9161312631070468253L);
    }

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sankuai.meituan.homepage.base.library";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static ChangeQuickRedirect changeQuickRedirect;
}
