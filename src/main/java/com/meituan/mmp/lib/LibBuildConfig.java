/*
 * Holds build constants for this library: package name, a release build type with DEBUG false,
 * version code 1 named "1.0", and a shared empty string.
 */
package com.meituan.mmp.lib;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LibBuildConfig {
    /**
     * Static final primitives and Strings are compile-time constants that Java inlines into
     * callers, so changing them requires recompiling dependent code.
     */
    public static final String PACKAGE_NAME = "com.meituan.mmp.lib";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String EMPTY = "";

    static {
        // Runs once, when the class is first initialized.
        Paladin.record(6471578989113948542L);
    }
}
