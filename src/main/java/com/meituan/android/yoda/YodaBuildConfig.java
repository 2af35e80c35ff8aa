/*
 * Holds the library's compile-time build constants: a release build with debug and logging turned
 * off, plus its package name and version name.
 */
package com.meituan.android.yoda;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class YodaBuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.yoda";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String VERSION_NAME = "1.18.0.218-auth";
    public static final boolean LOG_ENABLED = false;

    static {
        Paladin.record(2374421257008071641L);
    }
}
