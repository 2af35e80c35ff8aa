/*
 * Build constants for this library: a debug flag fixed to false, the release build type, package
 * name, version values and an empty channel. The static block records an identifier with Paladin
 * when the class loads.
 */
package com.sankuai.meituan.skyeye.library;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildInfo {
    static {
        Paladin.record(8346346437826514862L);
    }

    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.sankuai.meituan.skyeye.library";
    public static final String BUILD_TYPE = "release";
    /**
     * Static hot-patch hook used by the PatchProxy checks in this package's classes.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String CHANNEL = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.1";
    public static final String SDK_VERSION = "1.1.44";
}
