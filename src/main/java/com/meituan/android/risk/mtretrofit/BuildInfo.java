package com.meituan.android.risk.mtretrofit;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class BuildInfo {
    /**
     * These are compile-time constants, so code guarded by DEBUG or ENABLE_DEBUG_FLAG is dropped.
     */
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE = "com.meituan.android.risk.mtretrofit";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    /**
     * RiskRequestUtils sends this same string as csecversion.
     */
    public static final String VERSION_NAME = "1.0.0.55";
    public static final boolean ENABLE_DEBUG_FLAG = false;

    @Deprecated
    public static final String LEGACY_PACKAGE_NAME = "com.meituan.android.risk.mtretrofit";
    static {
        Paladin.record(2095770865689895122L);
    }
}
