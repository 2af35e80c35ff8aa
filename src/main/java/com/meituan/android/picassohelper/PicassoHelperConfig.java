/*
 * Holds build and version constants for this library. As static final primitives and strings they
 * are compile-time constants, so code reading them gets the values inlined and must be recompiled
 * to see a change.
 */
package com.meituan.android.picassohelper;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 此类用于存储library module的基本信息和构建信息
 */
public final class PicassoHelperConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(6395702421969580725L);
    }

    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.picassohelper";

    /**
     * Holds the same string as LIBRARY_PACKAGE_NAME.
     */
    @Deprecated
    public static final String DEPRECATED_PACKAGE_NAME = "com.meituan.android.picassohelper";

    public static final boolean DEBUG = false;

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final String LIBRARY_VERSION_NAME = "0.1.4";
}
