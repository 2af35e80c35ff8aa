/*
 * Fixed build values for the keepalive package: a release build with DEBUG off, version code 1
 * named "1.0". As static final literals they are compile-time constants, copied into the code that
 * reads them when that code is compiled.
 */
package com.sankuai.keepalive;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class KeepAliveBuildConfig {
    static {
        Paladin.record(4397112779042195662L);
    }
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.sankuai.keepalive";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EMPTY_STRING = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
