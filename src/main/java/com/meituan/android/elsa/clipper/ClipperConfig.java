/*
 * Compile-time constants for a release build of the clipper package in the online environment,
 * plus shared sentinel values such as an empty string and -1.
 */
package com.meituan.android.elsa.clipper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ClipperConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These static final primitives and strings are compile-time constants, so javac copies their
     * values into callers, and changing one needs those callers recompiled.
     */
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final boolean DISABLED_FLAG = false;
    public static final String EMPTY_STRING = "";
    public static final String ENVIRONMENT = "online";
    public static final int INVALID_VALUE = -1;
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.meituan.android.elsa.clipper";
    public static final String PACKAGE_NAME = "com.meituan.android.elsa.clipper";

    static {
        Paladin.record(1378011509873203832L);
    }
}
