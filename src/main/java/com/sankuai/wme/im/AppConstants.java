/*
 * Compile-time build constants for this module: debug off, release build type, version 1 and
 * "1.0", and the package name; as static final primitives and strings they are inlined where read.
 */
package com.sankuai.wme.im;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AppConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String PACKAGE_NAME = "com.sankuai.wme.im";

    static {
        Paladin.record(1314486068933156578L);
    }
}
