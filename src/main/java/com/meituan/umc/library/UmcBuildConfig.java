/*
 * Fixed build metadata for the library: a release build with debug off, an empty flavor, its
 * package name, and version 1.0 with code 1. These static final values are compile-time constants,
 * so callers copy them in when they compile.
 */
package com.meituan.umc.library;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class UmcBuildConfig {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";

    static {
        Paladin.record(691848611306103404L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FLAVOR = "";
    public static final String PACKAGE_NAME = "com.meituan.umc.library";
    public static final String VERSION_NAME = "1.0";
    public static final int VERSION_CODE = 1;
}
