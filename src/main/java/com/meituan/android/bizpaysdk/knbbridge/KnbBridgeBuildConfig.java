/*
 * Holds fixed build constants for this library module, marking it as a non-debug release build
 * with version code 1 and name 1.0. All of its values are compile-time constants.
 */
package com.meituan.android.bizpaysdk.knbbridge;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class KnbBridgeBuildConfig {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
    public static final String LIBRARY_PACKAGE_NAME = "com.meituan.android.bizpaysdk.knbbridge";
    public static final boolean DEBUG = false;

    static {
        Paladin.record(1569218384140956368L);
    }
}
