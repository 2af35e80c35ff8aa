/*
 * Holds fixed build constants for the app module: release build type, package name and DEBUG off,
 * plus a static ChangeQuickRedirect field with no initializer.
 */
package com.meituan.android.mtv8.app;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MtV8AppConfig {

    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.meituan.android.mtv8.app";
    public static final boolean DEBUG = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3572986142414816576L);
    }
}
