/*
 * Holds compile-time build constants for the mtnn package: a release, non-debug build with version
 * code 1 and version name 1.0.
 */
package com.meituan.itc.android.mtnn;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MtnnConfig {
    static {
        Paladin.record(-8010654714104661567L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EMPTY_VALUE = "";

    /**
     * Because this is the constant false, code guarded by if (DEBUG) is compiled out.
     */
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.meituan.itc.android.mtnn";
    public static final String BUILD_TYPE = "release";

    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
