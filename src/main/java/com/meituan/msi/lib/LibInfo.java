/*
 * Fixed build metadata for this library package: release build type, DEBUG off, empty flavor,
 * version code 1 and a version-name string, all compile-time constants.
 */
package com.meituan.msi.lib;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LibInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String PACKAGE_NAME = "com.meituan.msi.lib";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "4.1240.1";

    static {
        Paladin.record(-5758729785287206923L);
    }
}
