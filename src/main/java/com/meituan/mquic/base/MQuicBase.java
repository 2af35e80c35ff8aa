/*
 * Defines fixed build constants for the base package: debug off, a release build type and version
 * code 1 with name "1.0".
 */
package com.meituan.mquic.base;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MQuicBase {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.meituan.mquic.base";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EMPTY_STRING = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    static {
        // Runs once, at class initialisation, and records this class's fixed identifier through
        // Paladin.
        Paladin.record(5903257958563803689L);
    }
}
