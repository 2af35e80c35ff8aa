/*
 * Holds fixed build constants for the core package: a release build type, debug off, the channel,
 * version code 1 and name 1.0, with the primary flag set and the secondary flag cleared.
 */
package com.sankuai.waimai.foundation.core;

import com.meituan.android.paladin.Paladin;

public final class CoreConfig {

    public static final String PACKAGE_NAME = "com.sankuai.waimai.foundation.core";

    public static final String BUILD_TYPE = "release";

    public static final boolean DEBUG = false;

    public static final String CHANNEL = "wm";

    public static final int VERSION_CODE = 1;

    public static final String VERSION_NAME = "1.0";

    public static final boolean FLAG_SECONDARY = false;

    public static final boolean FLAG_PRIMARY = true;

    static {
        Paladin.record(5888112133934584869L);
    }

}
