package com.sankuai.waimai.foundation.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * These static final values are compile-time constants, so callers embed them; changing one needs
 * dependent code rebuilt.
 */
public final class ModelConstants {
    static {
        // Runs once, when the class is first loaded.
        Paladin.record(7797491682510130068L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The package name.
     */
    public static final String PACKAGE_NAME = "com.sankuai.waimai.foundation.model";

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
