package com.sankuai.waimai.foundation.router;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Compile-time constants that callers embed. WMRouterManager reads scheme and host from
 * router.interfaces.RouterConstants, not from this class.
 */
public final class RouterConstants {
    static {
        Paladin.record(5579074214775302287L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The package name.
     */
    public static final String PACKAGE_NAME = "com.sankuai.waimai.foundation.router";

    /**
     * The build type.
     */
    public static final String BUILD_TYPE = "release";

    /**
     * The version code.
     */
    public static final int VERSION_CODE = 1;

    /**
     * The version name.
     */
    public static final String VERSION_NAME = "1.0";

    /**
     * The debug enabled flag.
     */
    public static final boolean DEBUG_ENABLED = false;

    /**
     * Empty String
     */
    public static final String EMPTY_VALUE = "";
}
