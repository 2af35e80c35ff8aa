/*
 * Exposes build constants for this module: identifiers, build type, flavor, version strings and a
 * debug flag. Because they are static final primitives or strings, the Java compiler inlines them
 * at each use site.
 */
package com.sankuai.waimai.mach;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MachBuildConfig {
    static {
        Paladin.record(-2640846406940589909L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String APPLICATION_ID = "com.sankuai.waimai.mach";

    /**
     * @see {@link #APPLICATION_ID}
     */
    @Deprecated
    public static final String PACKAGE_NAME = "com.sankuai.waimai.mach";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "wm";

    public static final int UNSET_CODE = -1;

    public static final String VERSION_NAME = "8.25.20";

    /**
     * Being a compile-time false constant, code guarded by this flag is left out when callers are
     * compiled.
     */
    public static final boolean DEBUG = false;

    public static final String BUILD_DATE = "2021-03-27";

    public static final String SDK_VERSION = "8.25.20";
}
