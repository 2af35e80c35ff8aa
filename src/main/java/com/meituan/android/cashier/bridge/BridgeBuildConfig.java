/*
 * Fixed build constants for the cashier bridge library: a release build with debugging off,
 * version 1 or "1.0", and an empty flavor. Because they are compile-time constants, other classes
 * get copies of these values built into them.
 */
package com.meituan.android.cashier.bridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BridgeBuildConfig {
    public final static String LIBRARY_PACKAGE_NAME = "com.meituan.android.cashier.bridge";
    public final static boolean DEBUG = false;
    public final static int VERSION_CODE = 1;
    public final static String VERSION_NAME = "1.0";
    public final static String BUILD_TYPE = "release";
    public final static String FLAVOR = "";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1114539515074244961L);
    }
}
