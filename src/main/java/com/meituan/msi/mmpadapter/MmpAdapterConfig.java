/*
 * Holds build constants for this package: its name, a release build type, debug turned off and a
 * version name. It also calls Paladin.record once when the class loads.
 */
package com.meituan.msi.mmpadapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MmpAdapterConfig {

    public static final String PACKAGE_NAME = "com.meituan.msi.mmpadapter";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String VERSION_NAME = "12.51.200";

    static {
        Paladin.record(-4477789227408446217L);
    }
}
