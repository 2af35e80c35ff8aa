/*
 * Holds fixed build constants for the load package: a debug flag set to false, the package name, a
 * release build type, an empty flavor, and the version code and name.
 */
package com.meituan.met.mercury.load;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LoadConstants {

    public static final boolean IS_DEBUG = false;

    public static final String PACKAGE_NAME = "com.meituan.met.mercury.load";

    public static final String BUILD_TYPE = "release";

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.3.68";

    static {
        Paladin.record(-6784404389605211398L);
    }
}
