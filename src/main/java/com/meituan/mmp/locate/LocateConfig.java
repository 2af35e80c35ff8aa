/*
 * Constants for the locate module's build: build type, debug flag, package name and version.
 */
package com.meituan.mmp.locate;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LocateConfig {

    static {
        Paladin.record(-4868907116486638381L);
    }

    public static final String BUILD_TYPE = "release";
    public static final String DEFAULT_EMPTY = "";
    /**
     * Because this is a static final boolean, code that reads it gets the value inlined at compile
     * time.
     */
    public static final boolean IS_DEBUG = false;
    public static final String PACKAGE_NAME = "com.meituan.mmp.locate";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    public static ChangeQuickRedirect changeQuickRedirect;
}
