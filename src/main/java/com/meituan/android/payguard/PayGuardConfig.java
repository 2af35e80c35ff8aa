/*
 * Holds fixed build constants for the payguard package: release build, debug off, empty flavor,
 * version code 1 named 1.0, plus a static ChangeQuickRedirect slot and a Paladin.record call at
 * class load.
 */
package com.meituan.android.payguard;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PayGuardConfig {
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    public static final String PACKAGE_NAME = "com.meituan.android.payguard";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5400814369479142187L);
    }
}
