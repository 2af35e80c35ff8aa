/*
 * Holds fixed build constants for this library: a release build with DEBUG false, an empty flavor,
 * and version code 1 named "1.0"; nothing here changes at run time.
 */
package com.meituan.banma.base.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.banma.base.common";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    static {
        Paladin.record(7452526069713214052L);
    }
}
