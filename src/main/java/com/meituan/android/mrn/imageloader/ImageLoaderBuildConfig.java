/*
 * Fixed build metadata for the image loader package: build type, debug flag, flavor, package name
 * and version.
 */
package com.meituan.android.mrn.imageloader;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ImageLoaderBuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9193787822179869014L);
    }

    /**
     * These are compile-time constants, so Java inlines their values into callers, and code built
     * against them keeps the old values until it is recompiled.
     */
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String PACKAGE_NAME = "com.meituan.android.mrn.imageloader";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
