/*
 * Compile-time build settings for the analyse package: release build type, debugging off, a
 * version name and a schema number. These are static final primitives and strings, so they are
 * inlined into callers at compile time, and changing them means recompiling those callers.
 */
package com.meituan.android.base.analyse;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AnalyseConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String packageName = "com.meituan.android.base.analyse";
    public static final String buildType = "release";
    public static final String versionName = "1.0";
    public static final boolean debugEnabled = false;
    public static final String emptyValue = "";
    public static final int schemaVersion = 1;

    static {
        Paladin.record(4979820694605311648L);
    }
}
