/*
 * Static build and version constants for the web kit module, with a feature switch that is off.
 */
package com.meituan.android.mtwebkit;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MtWebKitConfig {

    public static final int MAJOR_VERSION = 3;

    public static final String VERSION_NAME = "0.1.95";

    /**
     * As a compile-time constant, this value is inlined into every class that reads it, so
     * changing it needs those classes rebuilt as well.
     */
    public static final boolean FEATURE_ENABLED = false;
    public static final String BUILD_TYPE = "release";

    public static final String PACKAGE_NAME = "com.meituan.android.mtwebkit";

    public static final boolean DEBUG = false;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1875219935888288676L);
    }
}
