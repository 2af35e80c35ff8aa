/*
 * Holds fixed build constants for this module: a release build type with DEBUG and BUILD_FLAG off,
 * plus its application id and version name.
 */
package com.meituan.android.recce_oss;

import com.meituan.android.paladin.Paladin;

public final class RecceOssBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meituan.android.recce_oss";
    public static final String BUILD_TYPE = "release";
    public static final boolean BUILD_FLAG = false;
    public static final String VERSION_NAME = "1.0.0";

    static {
        Paladin.record(-6614134708223843249L);
    }
}
