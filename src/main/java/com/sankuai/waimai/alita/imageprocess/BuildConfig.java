package com.sankuai.waimai.alita.imageprocess;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-454978269353109892L);
    }

    /**
     * Whether we are in debug mode.
     */
    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;

    public static final String FLAVOR = "";
    public static final String PACKAGE_NAME = "com.sankuai.waimai.alita.imageprocess";
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = PACKAGE_NAME;

}
