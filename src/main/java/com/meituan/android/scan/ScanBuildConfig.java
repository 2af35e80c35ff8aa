/*
 * Holds compile-time build constants for the scan library: a release build with DEBUG false, an
 * empty flavor and version name 1.0 with code 1.
 */
package com.meituan.android.scan;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ScanBuildConfig {
    /**
     * Because DEBUG is a static final compile-time constant, javac folds away any branch it
     * guards.
     */
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.scan";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String VERSION_DETAIL = "0.0.0.111.36-qr";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4653118640940935100L);
    }
}
