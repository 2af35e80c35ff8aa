/*
 * Fixed build facts for this library as static constants: a release build with debugging off, its
 * package name, and version code 1 with name "1.0"; the static block only registers the class with
 * Paladin.
 */
package com.sankuai.meituan.player.vodlibrary;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class VodBuildConfig {
    public static final boolean DEBUG_ENABLED = false;
    public static final String PACKAGE_NAME = "com.sankuai.meituan.player.vodlibrary";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    static {
        Paladin.record(-7446713620516129895L);
    }
}
