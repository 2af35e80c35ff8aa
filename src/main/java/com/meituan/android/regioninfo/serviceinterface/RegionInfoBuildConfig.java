/*
 * Holds fixed build constants for the region info service interface module: release build type,
 * debug off, an empty flavor, application id, version code and version name.
 */
package com.meituan.android.regioninfo.serviceinterface;

import com.meituan.android.paladin.Paladin;

public final class RegionInfoBuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.meituan.android.regioninfo.serviceinterface";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    static {
        Paladin.record(-4721970822763237564L);
    }
}
