/*
 * Holds fixed build constants for the risk MAPI module: release build type, debug off, an empty
 * flavor, version code and name, and a deprecated legacy package name equal to the application id.
 */
package com.meituan.android.risk.mapi;

import com.meituan.android.paladin.Paladin;

public final class RiskMapiBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meituan.android.risk.mapi";
    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.meituan.android.risk.mapi";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.0.55";

    static {
        Paladin.record(-6028816728512637009L);
    }
}
