/*
 * Holds fixed build constants for the bspatch service package: package name, release build type,
 * empty flavor, version code 1, version name "1.0" and debug set to false.
 */
package com.sankuai.android.bspatch.service;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BspatchServiceInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1441575751183916721L);
    }

    public static final String PACKAGE_NAME = "com.sankuai.android.bspatch.service";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final boolean DEBUG = false;

}
