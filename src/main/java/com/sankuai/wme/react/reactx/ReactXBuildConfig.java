/*
 * Fixed build constants for this module: release build type, debugging off, no flavor, package
 * name, version code 1 and version name 1.0.
 */
package com.sankuai.wme.react.reactx;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 打包 buildConfig.
 */

public final class ReactXBuildConfig {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6240328681707891931L);
    }

    public static final String BUILD_TYPE = "release";

    /**
     * Always false, so checks on this flag take the non-debug path.
     */
    public static final boolean DEBUG = false;

    public static final String FLAVOR = "";

    public static final int VERSION_CODE = 1;

    public static final String PACKAGE_NAME = "com.sankuai.wme.react.x";

    public static final String VERSION_NAME = "1.0";

}
