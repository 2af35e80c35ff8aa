/*
 * Holds fixed build constants for the favorite package: package name, release build type, empty
 * flavor, version code 1, version name "1.0" and debug off.
 */
package com.sankuai.android.favorite;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class FavoriteInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4602765544549684260L);
    }

    public static final String PACKAGE_NAME = "com.sankuai.android.favorite";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final boolean DEBUG = false;

}
