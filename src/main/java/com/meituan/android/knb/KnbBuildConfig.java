/*
 * Build-time constants for the library: application id, release build type, DEBUG off, version
 * code 1 and version name. Loading the class runs one Paladin.record call.
 */
package com.meituan.android.knb;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class KnbBuildConfig {
    public static final String APPLICATION_ID = "com.meituan.android.knb";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final long VERSION_CODE = 1L;
    public static final String VERSION_NAME = "1.0.0";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3971872939053332832L);
    }

    public KnbBuildConfig() {
    }
}
