/*
 * Fixed build constants for the release variant module, giving its build type, package name and a
 * false DEBUG flag, next to an uninitialized static ChangeQuickRedirect field.
 */
package com.meituan.android.mtv8.v8_release;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class V8ReleaseConfig {

    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.meituan.android.mtv8.v8_release";
    public static final boolean DEBUG = false;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1304457599214984610L);
    }
}
