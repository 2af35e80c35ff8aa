/*
 * Holds compile-time constants for the msi_lx_android release build, so DEBUG is false; loading
 * the class records a fixed identifier with Paladin.
 */
package com.meituan.msi_lx_android;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MsiLxBuildConfig {
    public static final String APPLICATION_ID = "com.meituan.msi_lx_android";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    /**
     * No code here assigns this field, so it stays null unless something outside this class sets
     * it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String VERSION_NAME = "12.20.401";

    static {
        Paladin.record(-994975168893672661L);
    }
}
