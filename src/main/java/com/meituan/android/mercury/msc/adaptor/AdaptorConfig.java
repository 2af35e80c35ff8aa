/*
 * Holds fixed build facts for the adaptor module: a debug switch, the build type, the version name
 * and code, and the package name, plus one mutable static field.
 */
package com.meituan.android.mercury.msc.adaptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Build constants of the MSC adaptor module.
 */
public final class AdaptorConfig {

    static {
        Paladin.record(-3115557599638846629L);
    }

    /**
     * A compile-time constant false, so any if (DEBUG) block that reads it can be dropped when
     * compiled.
     */
    public static final boolean DEBUG = false;
    public static final String EMPTY_STRING = "";

    public static final String BUILD_TYPE = "release";

    public static final String VERSION_NAME = "0.1.34";
    public static final int VERSION_CODE = 1;
    public static final String PACKAGE_NAME = "com.meituan.android.mercury.msc.adaptor";

    /**
     * This is the only non-final field, and it starts as null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
}
