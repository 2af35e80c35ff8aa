/*
 * Fixed build metadata for the offline library: its package name, a debug flag set to false, and
 * the build type.
 */
package com.meituan.android.mtb.offline;

import com.meituan.android.paladin.Paladin;

public final class AppConstants {

    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.mtb.offline";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";

    static {
        Paladin.record(-1032141774333697073L);
    }

}
