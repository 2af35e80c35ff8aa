/*
 * Fixed build constants for the framework module: release build, debugging off, empty flavor,
 * version code 1 named "1.0". The deprecated legacy id repeats the current application id.
 */
package com.sankuai.eh.framework;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EHFrameworkConfig {
    public static final String APPLICATION_ID = "com.sankuai.eh.framework";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";
    @Deprecated
    public static final String LEGACY_APPLICATION_ID = "com.sankuai.eh.framework";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6962359197371626996L);
    }
}
