/*
 * Build constants for this package's version and build type; loading the class runs the Paladin
 * registration in its static block.
 */
package com.sankuai.android.mtpicasso.inf;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class InfLibraryInfo {

    static {
        Paladin.record(5023613146722646724L);
    }

    /**
     * Callers compile these constant values into their own code, so edits here need a rebuild of
     * every user.
     */
    public static final String PACKAGE_NAME = "com.sankuai.android.mtpicasso.inf";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";

    public static ChangeQuickRedirect changeQuickRedirect;
}
