package com.sankuai.wme.order;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Auto-generated file. Do not modify!
 */
public final class BuildConfig {
    public static final  String PACKAGE_NAME = "com.sankuai.wme.order";
    public static final  String BUILD_TYPE =   "release";
    public static final  String FLAVOR =       "";
    public static final  int    VERSION_CODE = 1;
    public static final  String VERSION_NAME = "1.0";

    public static final boolean DEBUG_MODE = false;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-283312145065250963L);
    }
}
