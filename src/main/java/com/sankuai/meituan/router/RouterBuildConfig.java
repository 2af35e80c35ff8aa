package com.sankuai.meituan.router;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Values here are inlined into callers at compile time, so edits need dependants rebuilt;
 * changeQuickRedirect is not final.
 */
public final class RouterBuildConfig {

    static {
        Paladin.record(-1181817692375654642L);
    }

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sankuai.meituan.router";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
