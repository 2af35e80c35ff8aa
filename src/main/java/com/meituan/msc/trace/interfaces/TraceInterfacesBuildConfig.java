package com.meituan.msc.trace.interfaces;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Build constants of the trace interfaces module.
 */
public final class TraceInterfacesBuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4427433176549392224L);
    }

    /**
     * The Library Package Name
     */
    public static final String LIBRARY_PACKAGE = "com.meituan.msc.trace.interfaces";

    /**
     * The Build Type(debug OR release)
     */
    public static final String BUILD_TYPE = "release";
    /**
     * The Build Flavor
     */
    public static final String FLAVOR = "";
    /**
     * As a compile-time constant, this value is copied into every class that reads it. Those
     * classes must be recompiled before a change reaches them.
     */
    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

}
