/*
 * Holds fixed build values for the adapter package: debugging is off, the package name is set, and
 * the build type is release.
 */
package com.meituan.msi.adapter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AdapterConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final boolean DEBUG_ENABLED = false;
    public static final String PACKAGE_NAME = "com.meituan.msi.adapter";
    public static final String BUILD_TYPE = "release";

    static {
        Paladin.record(-8723441252871792255L);
    }
}
