package com.meituan.msc.trace;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Build constants of the trace module.
 */
public final class TraceBuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-326873533725137018L);
    }

    /**
     * The Library Package Name
     */
    public static final String LIBRARY_PACKAGE = "com.meituan.msc.trace";

    /**
     * The Build Type(debug OR release)
     */
    public static final String BUILD_TYPE = "release";
    /**
     * The Build Flavor
     */
    public static final String FLAVOR = "";
    /**
     * This is a compile-time constant, so classes that read it inline the value. A change takes
     * effect there only after they are recompiled.
     */
    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

}
