package com.sankuai.waimai.addrsdk;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final boolean IS_DEBUG = false;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String PACKAGE_NAME = "com.sankuai.waimai.addrsdk";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "8.47.4";

    static {
        Paladin.record(-753457321739614341L);
    }
}
