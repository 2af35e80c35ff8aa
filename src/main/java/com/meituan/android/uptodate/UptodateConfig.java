/*
 * Holds fixed build metadata for the uptodate package; every value except changeQuickRedirect is a
 * compile-time constant, so code that reads them has the value inlined.
 */
package com.meituan.android.uptodate;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class UptodateConfig {
    public static final String PACKAGE_NAME = "com.meituan.android.uptodate";
    public static final String BUILD_TYPE = "release";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "2.1.36";
    /**
     * As a constant false, any if block guarded by DEBUG is left out when the code is compiled.
     */
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "";

    static {
        Paladin.record(4604503316569068539L);
    }
}
