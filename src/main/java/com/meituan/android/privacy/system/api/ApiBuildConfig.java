/*
 * Compile-time build constants for the api package: a release build with debugging off, version
 * code 1, version name "1.0", and an empty-string constant.
 */
package com.meituan.android.privacy.system.api;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ApiBuildConfig {
    static {
        Paladin.record(-7145091334622576952L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String EMPTY = "";
    /**
     * These are static final primitives and Strings, so javac inlines them into callers, and any
     * change needs dependent code recompiled.
     */
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.meituan.android.privacy.system.api";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

}
