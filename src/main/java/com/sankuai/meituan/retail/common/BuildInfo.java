/*
 * Compile-time values for a release build with debugging off, an empty flavor and version code 1
 * named 1.0.0.
 */
package com.sankuai.meituan.retail.common;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Build constants of the retail common module.
 */
public final class BuildInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * As static final constants these are inlined into code that reads them, so changing one needs
     * that code recompiled.
     */
    public static final boolean debug = false;
    public static final String packageName = "com.sankuai.meituan.retail.common";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 1;
    public static final String versionName = "1.0.0";

    static {
        Paladin.record(-7387455963296145848L);
    }
}
