/*
 * Compile-time constants for this loader package: its package name, a debug flag fixed to false,
 * and the release build type.
 */
package com.meituan.android.loader.impl;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildInfo {
    public static final String packageName = "com.meituan.android.loader.impl";
    public static final boolean debugEnabled = false;
    public static final String buildType = "release";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3725253613927909923L);
    }
}
