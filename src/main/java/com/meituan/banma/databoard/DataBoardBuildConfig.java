/*
 * Fixed build constants for this library module: a release build with debugging off, its
 * application id, an empty flavor and version 1 named 1.0.
 */
package com.meituan.banma.databoard;

import com.meituan.android.paladin.Paladin;

public final class DataBoardBuildConfig {
    static {
        Paladin.record(7314799789136849715L);
    }

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meituan.banma.databoard";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
