/*
 * Fixed build metadata for the prefetch module: a non-debug release build, version 1.0.0 with
 * version code 1, and its package name.
 */
package com.meituan.android.data.prefetch;

import com.meituan.android.paladin.Paladin;

public final class PrefetchBuildConfig {

    static {
        Paladin.record(-8393739761374063513L);
    }

    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final long VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0";
    public static final String PACKAGE_NAME = "com.meituan.android.data.prefetch";
}
