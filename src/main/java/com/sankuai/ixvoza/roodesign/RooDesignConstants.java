/*
 * Plain compile-time constants for this module: its package name, a -1 invalid marker, an empty
 * string, and the build type and flavor, with debug mode off.
 */
package com.sankuai.ixvoza.roodesign;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RooDesignConstants {
    static {
        Paladin.record(-7924173714602220582L);
    }

    public static final String PACKAGE_NAME = "com.sankuai.ixvoza.roodesign";
    public static final int INVALID_VALUE = -1;
    public static final String EMPTY = "";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG_MODE = false;

    public static final String FLAVOR = "full";

    public static ChangeQuickRedirect changeQuickRedirect;
}
